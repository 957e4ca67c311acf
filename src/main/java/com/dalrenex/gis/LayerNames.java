/*
 * Supplies four fixed layer labels. Each call to layer_name builds a new list, so a caller may
 * change its own copy.
 */
package com.dalrenex.gis;

import java.util.ArrayList;

public final class LayerNames {
   public LayerNames(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }

   private LayerNames() {}

   public static ArrayList<String> layer_name() {
      ArrayList list = new ArrayList();
      list.add("Development Plan");
      list.add("Layouts");
      list.add("Village Plans");
      list.add("Show All Layers");
      return list;
   }

}
