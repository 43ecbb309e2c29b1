/*
 * Declares an empty package-private class with no members or behavior.
 */
package evsato.com.middleoil.adapter;

class EmptyMarker {
}
