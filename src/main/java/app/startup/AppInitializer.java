/*
 * Creates androidx Initializer components listed in manifest metadata. discoverAndInitialize keeps
 * only those metadata keys whose string value equals the androidx_startup resource. It loads each
 * such key as a class and records the ones that implement Initializer, then runs doInitialize on
 * each. doInitialize instantiates a component reflectively, creates its dependencies first, stores
 * the created object in initializedComponents and returns the cached object on later calls. The
 * initializing set tracks the chain currently being built and turns a dependency cycle into an
 * error.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import social.media.content.creator.R;
import trace.TraceState;

import androidx.startup.Initializer;

/**
 * Process-wide singleton that builds Initializer classes once each, dependencies first.
 */
public final class AppInitializer {
   /**
    * volatile makes the double-checked locking in getInstance publish a fully built instance.
    */
   public static volatile AppInitializer instance;
   public static final Object lock = new Object();
   /**
    * Holds the application context, not the caller's, so a long-lived instance does not keep an
    * activity alive.
    */
   public final Context appContext;
   /**
    * Accumulates across calls to discoverAndInitialize; it is never cleared.
    */
   public final HashSet discoveredClasses;
   /**
    * Maps each component class to the object its create returned; a hit here skips instantiation.
    */
   public final HashMap initializedComponents;

   public AppInitializer(Context context) {
      this.appContext = context.getApplicationContext();
      this.discoveredClasses = new HashSet();
      this.initializedComponents = new HashMap();
   }

   /**
    * Recursive and depth-first. For example, if A depends on B and B depends on A, then A and B
    * both enter initializing, B's loop finds A still in the set, and the IllegalStateException is
    * wrapped by B's catch and again by A's.
    */
   public final Object doInitialize(Class component, HashSet initializing) {
      boolean tracing = TraceState.isEnabled();
      try {
         if (tracing) {
            Trace.beginSection(component.getSimpleName());
         }

         if (initializing.contains(component)) {
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
         }

         HashMap components = this.initializedComponents;
         Object result;
         if (!components.containsKey(component)) {
            initializing.add(component);
            try {
               Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
               // Dependencies are resolved before create is called on this component, so create
               // can rely on them already being built.
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class dependency : (List<Class>)dependencies) {
                     if (!components.containsKey(dependency)) {
                        this.doInitialize(dependency, initializing);
                     }
                  }
               }

               // create receives the application context, never the one passed to getInstance.
               result = initializer.create(this.appContext);
               // The component leaves the in-progress set only after create succeeds. If create
               // throws, it stays in the set, which is discarded when the StartupException
               // propagates.
               initializing.remove(component);
               components.put(component, result);
            } catch (Throwable e) {
               // Any failure, including reflection errors and cycle errors from dependencies,
               // surfaces wrapped in StartupException.
               throw new StartupException(e);
            }
         } else {
            // A second request returns the same object without running the constructor or create
            // again.
            result = components.get(component);
         }

         return result;
      } finally {
         // the section is ended even when tracing was off
         Trace.endSection();
      }
   }

   /**
    * The first caller's context decides the instance; contexts passed on later calls are ignored.
    */
   public static AppInitializer getInstance(Context context) {
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new AppInitializer(context);
            }
         }
      }

      return instance;
   }

   public final void discoverAndInitialize(Bundle metadata) {
      String startupValue = this.appContext.getString(R.string.androidx_startup);
      // Null metadata means there is nothing to discover, and no component is created.
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet();
            Iterator<String> keys = metadata.keySet().iterator();

            while(keys.hasNext()) {
               String key = keys.next();
               // Bundle.getString yields the null default for missing or non-string values, and
               // equals with null is false, so those keys are skipped.
               if (startupValue.equals(metadata.getString(key, (String)null))) {
                  // A listed name that cannot be loaded raises ClassNotFoundException, which is
                  // wrapped in StartupException below.
                  Class candidate = Class.forName(key);
                  // Classes that do not implement Initializer are dropped silently.
                  if (Initializer.class.isAssignableFrom(candidate)) {
                     this.discoveredClasses.add(candidate);
                  }
               }
            }

            // One in-progress set is shared by all roots. Every successful call removes its own
            // entry, so the set is empty again before the next root starts.
            for (Class component : (HashSet<Class>)this.discoveredClasses) {
               this.doInitialize(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }
   }
}
