package app.model;

import androidx.lifecycle.n0_2;

import p9.l_2;

/**
 * Pairs a class with the function used to build it; the factory compares the class by equality.
 */
public final class ViewModelInitializer {

    public final Class clazz;
    public final l_2 initializer;

    public ViewModelInitializer(Class clazz, n0_2 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
