/*
 * Pairs a ViewModel class with the function that builds it; InitializerViewModelFactory matches on
 * clazz by equality.
 */
package app.model;


import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {

    public final Class clazz;
    public final Function1 initializer;

    public ViewModelInitializer(Class clazz, Function1 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
