/*
 * Runs once per process start, before any activity is created, so the shared database instance is
 * configured before MainActivity uses it. The order is fixed: the configuration change comes
 * first, while the instance is still unused, and the root reference is set up after it.
 */
package com.dalrenex.gis;

import android.app.Application;

public final class applicationOnCreate extends Application {
   @Override
   public void onCreate() {
      super.onCreate();
      b4.g_2 database = b4.g_2.b();
      // Disk persistence must be switched on before the database is used
      synchronized(database) {
         // Throws b4.d_2 once the instance has been used, so this block must stay ahead of every
         // other database call in the process.
         if (database.c != null) {
            throw new b4.d_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
         } else {
            g4.d_2 config = database.b;
            synchronized(config) {
               if (config.l) {
                  throw new b4.d_2("Modifications to DatabaseConfig objects must occur before they are in use");
               }

               config.i = true;
            }
         }
      }

      database = b4.g_2.b();
      database.a();
      g4.n_2 repo;
      g4.g_2 rootPath;
      b4.e_2 rootRef = new b4.e_2(repo = database.c, rootPath = g4.g_2.g);
      // Keep the root reference synced
      if (!rootPath.isEmpty() && rootPath.u().equals(o4.c_2.h)) {
         throw new b4.d_2("Can't call keepSynced() on .info paths.");
      } else {
         repo.j(new b4.m_2(rootRef));
      }
   }
}
