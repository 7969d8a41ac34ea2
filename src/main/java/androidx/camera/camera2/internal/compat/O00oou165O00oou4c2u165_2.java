/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.camera.camera2.internal.compat;

public final class O00oou165O00oou4c2u165_2 {
}
