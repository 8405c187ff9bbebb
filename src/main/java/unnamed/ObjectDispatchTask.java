/*
 * Callback stub that hands the result's status, the stored payload and the target completion to
 * TaskResults.setResultOrError; cancel does nothing.
 */
package unnamed;

public final class ObjectDispatchTask extends CallbackStub {
   public final TaskCompletion target;
   public final Object payload;

   @Override
   public final void dispatch(CallResult result) {
      TaskResults.setResultOrError(result.getStatus(), this.payload, this.target);
   }

   @Override
   public final void cancel() {
   }

   public ObjectDispatchTask(Object payload, TaskCompletion target) {
      super();
      this.payload = payload;
      this.target = target;
   }
}
