// Stands in for the Support Library's annotation android.support.annotation.Nullable.
package android.support.annotation;

public @interface Nullable {
}
