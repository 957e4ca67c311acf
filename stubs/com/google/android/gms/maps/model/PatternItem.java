// Stand-in for Google Maps' PatternItem: one element of a line's stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
}
