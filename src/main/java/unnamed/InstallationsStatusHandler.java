/*
 * Completes a token task from incoming state entries or fails it with an exception. An entry is
 * accepted only when k() returns true and the validator does not find it stale. The values from
 * b(), c() and h() then become the token, expiration and creation time.
 */
package unnamed;

public class InstallationsStatusHandler implements StateListener {
   public final TaskCompletion<TokenResult> taskCompletion;

   public final EntryValidator store;

   public InstallationsStatusHandler(EntryValidator store, TaskCompletion<TokenResult> taskCompletion) {
      this.store = store;
      this.taskCompletion = taskCompletion;
   }

   @Override
   public boolean onStateReceived(final com.google.firebase.installations.local.b stateEntry) {
      // The task is left untouched and false is returned. true is returned only after a result has
      // been set.
      if (!stateEntry.k() || this.store.isStale(stateEntry)) {
         return false;
      } else {
         this.taskCompletion.setResult(TokenResult.builder().setToken(stateEntry.b()).setExpiration(stateEntry.c()).setCreationTime(stateEntry.h()).build());
         return true;
      }
   }

   @Override
   public boolean onException(Exception exception) {
      this.taskCompletion.setException(exception);
      // Fails the task and always reports the exception as handled.
      return true;
   }
}
