/*
 * Recycles Glide resources, either right away or later on the main looper. enqueue recycles
 * directly only when no recycle is running and sync is false. Otherwise it posts the resource as
 * an IO_TASK message, and CallbackHandler recycles it when the message is handled. The
 * synchronized method and the running flag keep direct recycles from nesting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

public class SingleFlightHandler {

    public final Handler handler = new Handler(Looper.getMainLooper(), new CallbackHandler());

    public boolean running;

    public synchronized void enqueue(Resource<?> toRun, boolean sync) {
        // A recycle that calls back into enqueue on the same thread finds running set, so its
        // resource is posted instead of recycled inside the first one.
        if (running || sync) {
            handler.obtainMessage(CallbackHandler.IO_TASK, toRun).sendToTarget();
        } else {
            running = true;
            toRun.recycle();
            running = false;
        }
    }

    public static final class CallbackHandler implements Handler.Callback {

        public static final int IO_TASK = 1;

        @Override
        public boolean handleMessage(Message message) {
            // Other message codes return false, so the Handler's own handling runs for them.
            if (IO_TASK == message.what) {
                Resource<?> toRun = (Resource<?>) message.obj;
                toRun.recycle();
                return true;
            }
            return false;
        }
    }
}
