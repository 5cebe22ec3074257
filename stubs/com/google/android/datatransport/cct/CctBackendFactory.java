// Stand-in for datatransport's Cct backend factory (datatransport is not served).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
