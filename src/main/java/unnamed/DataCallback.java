/*
 * Callback that receives an ApiFacade once it is available, through onResult.
 */
package unnamed;

public interface DataCallback {
   void onResult(ApiFacade facade);
}
