/*
 * Reports single taps on RecyclerView items to a callback, passing the tapped child view and its
 * adapter position. It works as an item touch listener that only watches events and never takes
 * them over. Scrolling and the children's own touch handling therefore carry on as usual.
 */
package com.obledor.android.ebankitdemo.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtils {

    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        private OnItemClickListener mListener;

        private GestureDetector mGestureDetector;

        public RecyclerItemClickListener(OnItemClickListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // The GestureDetector is created on the first event because it needs a Context, which
            // only the RecyclerView passed in here provides.
            if (mGestureDetector == null) {
                mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        // Returning true makes the detector report true on the up event of a
                        // single tap, so scrolls and long presses never reach the callback.
                        return true;
                    }
                });
            }
            if (mGestureDetector.onTouchEvent(e)) {
                View childView = view.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    // The position can be RecyclerView.NO_POSITION when the child is being removed
                    // or re-laid out; such a tap is not reported.
                    int position = view.getChildAdapterPosition(childView);
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(childView, position);
                    }
                }
            }
            // Returning false means the RecyclerView never routes later events to onTouchEvent
            // below, which is why that method is empty.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

}
