/*
 * Obtains and passes on l_2 values through two optional e_2 hooks held in volatile static fields.
 * When a hook is null, the value is used as is; otherwise the result of the hook's apply is used
 * instead.
 */
package app.scheduling;

import C7.b_2;

import D7.e_2;

import java.util.concurrent.Callable;

import y7.l_2;

public abstract class SchedulerPlugins {
   // Optional hook applied when a scheduler is first created from its Callable.
   private static volatile e_2 initHandler;
   // Optional hook applied each time a scheduler is requested.
   private static volatile e_2 scheduleHandler;

   /**
    * Any Throwable from apply is passed to b_2.a and its return value thrown, so this method needs
    * no throws clause.
    */
   static Object applyFunction(e_2 function, Object value) {
      try {
         return function.apply(value);
      } catch (Throwable error) {
         throw b_2.a(error);
      }
   }

   static l_2 applyInitHandler(e_2 handler, Callable schedulerCallable) {
      l_2 scheduler = (l_2)applyFunction(handler, schedulerCallable);
      if (scheduler == null) {
         throw new NullPointerException("Scheduler Callable returned null");
      } else {
         return scheduler;
      }
   }

   /**
    * The null check sits inside the try, so the NullPointerException for a null result also goes
    * through b_2.a, unlike in applyInitHandler.
    */
   static l_2 callDirect(Callable schedulerCallable) {
      try {
         l_2 scheduler = (l_2)schedulerCallable.call();
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         } else {
            return scheduler;
         }
      } catch (Throwable error) {
         throw b_2.a(error);
      }
   }

   public static l_2 initScheduler(Callable schedulerCallable) {
      if (schedulerCallable == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         // The volatile field is read once into a local, so the null test and the call use the
         // same hook.
         e_2 handler = initHandler;
         return handler == null ? callDirect(schedulerCallable) : applyInitHandler(handler, schedulerCallable);
      }
   }

   public static l_2 onSchedule(l_2 scheduler) {
      if (scheduler != null) {
         e_2 handler = scheduleHandler;
         return handler == null ? scheduler : (l_2)applyFunction(handler, scheduler);
      } else {
         throw new NullPointerException("scheduler == null");
      }
   }
}
