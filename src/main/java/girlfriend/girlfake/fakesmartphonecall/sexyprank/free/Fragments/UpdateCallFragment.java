/*
 * Declares an empty class with no fields or methods of its own.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

public class UpdateCallFragment {
}
