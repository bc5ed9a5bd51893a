// Stands in for the Support Library's annotation android.support.annotation.FloatRange.
package android.support.annotation;

public @interface FloatRange {
    double from();

    double to();
}
