// Stand-in for material's MaterialCalendar (its year list is private) for the unused TaskDispatcher copy.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    public RecyclerView u0;
}
