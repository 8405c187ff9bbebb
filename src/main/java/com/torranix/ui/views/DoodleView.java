/*
 * Finger-drawing canvas that records touch strokes into a path that can be serialized and
 * replayed. Touch down starts a subpath and posts an event that turns pager swiping off. Moves
 * append line segments, including batched historical points, and redraw only the touched region.
 * Up or any other action posts an event that turns swiping back on. SerializablePath keeps a list
 * of move and line actions beside the native geometry so the shape can be rebuilt after
 * deserialization or copying, and each draw hands the current path to an optional listener.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DoodleView extends View
{
    /**
     * Dirty rectangle of the current move event, rebuilt on each move and used to limit the
     * redraw.
     */
    public final RectF                   bounds     = new RectF();
    /**
     * Previous touch point; it is the start corner of the next dirty rectangle.
     */
    public float                         lastX;
    public float                         lastY;
    public Paint                         paint      = new Paint();
    public SerializablePath              path       = new SerializablePath();
    public OnLinesDrawnListener          linesDrawnListener;


    public DoodleView(Context context, AttributeSet attrs) { super(context, attrs); initPaint(); }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); initPaint(); }

    /**
     * Both the native geometry and the action list are cleared; otherwise a later copy or
     * deserialization would replay the old strokes.
     */
    public void clearPath()
    {
        path.reset();
        path.actions.clear();
        invalidate();
    }

    /**
     * Grows the dirty rectangle to include the point. The else-if is enough because resetBounds
     * already makes left <= right and top <= bottom, so a point cannot lie beyond both sides.
     */
    public final void expandBounds(float x, float y)
    {
        if (x < bounds.left)
        {
            bounds.left = x;
        }
        else if (x > bounds.right)
        {
            bounds.right = x;
        }

        if (y < bounds.top)
        {
            bounds.top = y;
        }
        else if (y > bounds.bottom)
        {
            bounds.bottom = y;
        }
    }

    /**
     * Starts the dirty rectangle as the box spanning the previous and the new point; e.g. last
     * (10, 50) and new (30, 20) give left 10, right 30, top 20, bottom 50.
     */
    public final void resetBounds(float x, float y)
    {
        bounds.left = Math.min(lastX, x);
        bounds.right = Math.max(lastX, x);
        bounds.top = Math.min(lastY, y);
        bounds.bottom = Math.max(lastY, y);
    }
    
    /**
     * STROKE style with round joins draws the path as an 8-pixel blue line instead of a filled
     * shape.
     */
    public final void initPaint()
    {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8f);
    }

    /**
     * Returns null when the view has no size yet or rendering throws. RGB_565 has no alpha, so the
     * canvas is filled white first and draw then paints the stroke over it, which also runs onDraw
     * and so the listener.
     */
    public Bitmap getBitmapFromView()
    {
        Bitmap returnedBitmap = null;
        try
        {
            if (getWidth() > 0 && getHeight() > 0) {
                returnedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
                Canvas c = new Canvas(returnedBitmap);
                c.drawColor(Color.WHITE);
                draw(c);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return returnedBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) 
    {
        canvas.drawPath(path, paint);
        // The listener runs on every draw, including the partial redraws from each move, and
        // receives the live path rather than a copy.
        if (linesDrawnListener != null)
        {
            linesDrawnListener.onLinesDrawn(path);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float eventX = event.getX();
        float eventY = event.getY();

        int         action;
        
        switch ((action = event.getAction())) 
        {
            case MotionEvent.ACTION_DOWN:
                // Swiping of the enclosing pager is turned off while a stroke is in progress; the
                // event goes out on the default EventBus.
                EventBus.getDefault().post(new NonScrollableViewPager.SwipeEvent(false));
                path.moveTo(eventX, eventY);
                lastX = eventX;
                lastY = eventY;
                // Returning true on down is what makes this view receive the move events of the
                // same gesture.
                return true;

            case MotionEvent.ACTION_MOVE:
                // The rectangle is rebuilt from the previous and current points and then widened
                // by each batched point.
                resetBounds(eventX, eventY);
                int hist = event.getHistorySize();
                
                // Historical points are positions batched since the last move event; adding them
                // keeps fast strokes from becoming straight chords.
                for (int idx = 0; idx < hist; ++idx)
                {
                    float hx = event.getHistoricalX(idx);
                    float hy = event.getHistoricalY(idx);
                    expandBounds(hx, hy);
                    path.lineTo(hx, hy);
                }
                path.lineTo(eventX, eventY);
                // The 4-pixel margin covers half of the 8-pixel stroke width, so the edges of the
                // line are repainted too.
                invalidate((int)(bounds.left - 4), (int)(bounds.top - 4), (int)(bounds.right + 4), (int)(bounds.bottom + 4));
                lastX = eventX;
                lastY = eventY;
                return true;
                
            case MotionEvent.ACTION_UP:
            // Up, cancel and every other action fall through here, re-enable swiping and return
            // false.
            default:
                EventBus.getDefault().post(new NonScrollableViewPager.SwipeEvent(true));
        }
        
        return false;
    }


    public SerializablePath  getPath() { return path; }

    /**
     * The copy holds only the action list, so drawThisPath replays it into the new native path
     * before the redraw; the caller's object is not kept.
     */
    public void setPathAndDraw(SerializablePath path)
    {
        this.path = new SerializablePath(path);
        this.path.drawThisPath();
        invalidate();
    }

    
    public void setLinesDrawnListener(OnLinesDrawnListener listener) { this.linesDrawnListener = listener; }


    /**
     * Path itself is not serializable, so each moveTo and lineTo is also recorded as an action;
     * the list is the serialized state and the native geometry is rebuilt from it.
     */
    public static class SerializablePath extends Path implements Serializable
    {
        private ArrayList<PathAction> actions = new ArrayList<>();
        private static final long serialVersionUID = -5974912367682823467L;

        /**
         * After the default fields are restored, the actions are replayed to rebuild the native
         * geometry.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            drawThisPath();
        }

        /**
         * Calls the superclass methods directly so replaying does not append the actions to the
         * list a second time; it adds to any existing geometry rather than resetting it.
         */
        public void drawThisPath()
        {
            for (PathAction action : actions)
            {
                if (action.getType().equals(PathAction.PathActionType.MOVE_TO))
                {
                    super.moveTo(action.getX(), action.getY());
                }
                else if (action.getType().equals(PathAction.PathActionType.LINE_TO))
                {
                    super.lineTo(action.getX(), action.getY());
                }
            }
        }

        public SerializablePath() { }

        /**
         * Copies the action list into a new list; the action objects are shared and the native
         * geometry stays empty until drawThisPath runs.
         */
        public SerializablePath(SerializablePath path)
        {
            actions = new ArrayList<>();
            actions.addAll(path.actions);
        }

        @Override
        public void lineTo(float x, float y)
        {
            actions.add(new ActionLine(x, y));
            super.lineTo(x, y);
        }

        @Override
        public void moveTo(float x, float y)
        {
            actions.add(new ActionMove(x, y));
            super.moveTo(x, y);
        }

        // Compares only the number of recorded actions
        public boolean notEqualTo(SerializablePath path)
        {
            // Two paths with different strokes but the same number of actions count as equal here.
            return actions.size() != path.actions.size();
        }

        public boolean isNotEmpty()
        {
            return !actions.isEmpty();
        }

        @Override
        public String toString()
        {
            return "SerializablePath{" +
                    "actions size=" + actions.size() +
                    '}';
        }

        /**
         * Non-static inner class, so serializing an action also serializes its enclosing
         * SerializablePath.
         */
        public class ActionLine implements PathAction, Serializable
        {
            private float x;
            private float y;
            private static final long serialVersionUID = 8307137961494172589L;

            public ActionLine(float x, float y)
            {
                this.x = x;
                this.y = y;
            }

            @Override
            public PathActionType getType()
            {
                return PathActionType.LINE_TO;
            }

            @Override
            public float getX()
            {
                return x;
            }

            @Override
            public float getY()
            {
                return y;
            }
        }

        public class ActionMove implements PathAction, Serializable
        {
            private float x;
            private float y;
            private static final long serialVersionUID = -7198142191254133295L;

            public ActionMove(float x, float y)
            {
                this.x = x;
                this.y = y;
            }

            @Override
            public PathActionType getType()
            {
                return PathActionType.MOVE_TO;
            }

            @Override
            public float getX()
            {
                return x;
            }

            @Override
            public float getY()
            {
                return y;
            }
        }

        /**
         * Replay looks only at the type tag; x and y are the point passed to the recorded call.
         */
        public interface PathAction
        {
            enum PathActionType {LINE_TO, MOVE_TO}

            PathActionType getType();

            float getX();

            float getY();
        }
    }
    /**
     * Receives the view's live path on each onDraw.
     */
    public interface OnLinesDrawnListener
    {
        void onLinesDrawn(SerializablePath path);

    }

}
