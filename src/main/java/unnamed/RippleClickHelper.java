package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.android.tracker.core.ViewTrackerAgent;

/**
 * Utility class for handling ripple effects and click events on view elements.
 * 
 * It handles:
 * 1. Applying ripple effects/styles to views based on XML attributes
 * 2. Forwarding touch events to the ripple drawable
 * 3. Coordinating delayed click events
 * 4. Managing ripple state reset on views
 */
public final class RippleClickHelper implements View.OnClickListener {

    /**
     * The original click listener set on the view
     */
    private View.OnClickListener clickListener;

    /**
     * Flag indicating if a click event is pending after a delay
     */
    private boolean clickPending = false;

    /**
     * Applies ripple effects to a view element based on XML attributes.
     * 
     * @param view The view to apply the ripple effect to
     * @param context Context for accessing resources and attributes
     * @param attrs The attribute set from XML
     * @param defStyleAttr The default style attribute index
     * @param defStyleRes The default style resource
     */
    public void applyRippleStyle(View view, Context context, AttributeSet attrs, 
                                 int defStyleAttr, int defStyleRes) {
        // In edit mode, don't do anything
        if (view.isInEditMode()) {
            // Edit mode means the layout editor preview, where no ripple drawable is built and the
            // background is left as it is.
            return;
        }

        // Get the styled attributes from XML
        TypedArray typedArray = context.obtainStyledAttributes(attrs, 
                ResourceIds21.RippleAttrs.RippleView, defStyleAttr, defStyleRes);

        // Check if a specific ripple style is specified
        int rippleStyleResId = typedArray.getResourceId(
                ResourceIds21.RippleAttrs.RippleView_rd_style, 0);

        // Stays null when neither a style resource nor the enable flag is set, so the background
        // is then never replaced.
        RippleBackground rippleDrawable = null;
        
        // A style resource given through rd_style takes precedence, and the rd_enable flag is not
        // read at all in that case.
        if (rippleStyleResId != 0) {
            // Use a specific style resource, on top of the current background
            RippleBackground.Builder builder = new RippleBackground.Builder(context, rippleStyleResId);
            // The current background is unwrapped first, so applying the style twice does not nest
            // one ripple inside another.
            rippleDrawable = builder.setBaseDrawable(findRippleBackground(view)).build();
        } else {
            // Check if ripple should be enabled
            boolean enableRipple = typedArray.getBoolean(
                    ResourceIds21.RippleAttrs.RippleView_rd_enable, false);
            
            if (enableRipple) {
                // Build a ripple drawable from attributes, on top of the current background
                RippleBackground.Builder builder = new RippleBackground.Builder(context, attrs, defStyleAttr, defStyleRes);
                rippleDrawable = builder.setBaseDrawable(findRippleBackground(view)).build();
            }
        }

        // Recycle the attribute array
        typedArray.recycle();

        // If a ripple drawable was created, set it as the view's background
        if (rippleDrawable != null) {
            // The ripple replaces the background only after the typed array has been recycled,
            // because the builder has already read everything it needs.
            ViewClickUtils.setBackground(view, rippleDrawable);
        }
    }

    /**
     * Returns the view's background; an existing RippleBackground is
     * unwrapped to its base drawable.
     * 
     * @param view The view to search
     * @return The base drawable, the background, or null
     */
    private Drawable findRippleBackground(View view) {
        // May be null when the view has no background, and the builder then receives a null base
        // drawable.
        Drawable background = view.getBackground();
        
        if (background instanceof RippleBackground) {
            // Return the base drawable of the existing ripple
            return ((RippleBackground) background).getBaseDrawable();
        }
        return background;
    }

    /**
     * Sets a new click listener to be called when clicking occurs.
     * 
     * @param listener The original click listener to wrap
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Processes touch events for ripple effect.
     * 
     * @param view The view receiving the touch event
     * @param event The motion event
     * @return true if the event was consumed
     */
    public boolean dispatchTouchToRipple(View view, MotionEvent event) {
        Drawable background = view.getBackground();
        
        // Only a RippleBackground gets touches forwarded; a PressDelayDrawable is not touched here
        // even though onClick reads its delay.
        if (background != null && background instanceof RippleBackground) {
            RippleBackground rippleBackground = (RippleBackground) background;
            return rippleBackground.onTouch(view, event);
        }
        
        return false;
    }

    /**
     * Implementation of View.OnClickListener that handles click events
     * with optional delay for the ripple animation.
     * 
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view) {

        // The tracker is told about every click, including one that is dropped later because
        // another is already pending.
        ViewTrackerAgent.onClick(view);

        Drawable background = view.getBackground();
        // A background that is neither RippleBackground nor PressDelayDrawable leaves the delay at
        // 0, so the click fires at once.
        long delay = 0;
        
        // Get the delay from the ripple background
        if (background != null) {
            if (background instanceof RippleBackground) {
                delay = ((RippleBackground) background).getDelay();
            } else if (background instanceof PressDelayDrawable) {
                delay = ((PressDelayDrawable) background).getDelay();
            }
        }
        
        // If there's a delay and a valid handler, post a delayed click
        if (delay <= 0 || view.getHandler() == null) {
            // No delay, call the click listener immediately
            notifyClick(view);
        } else if (!clickPending) {
            // Has delay and no pending click, schedule one
            clickPending = true;
            // A view that is not attached has no handler and takes the immediate branch above, so
            // a delayed click can only be posted on an attached view.
            view.getHandler().postDelayed(new DelayedClick(view), delay);
        }
    }

    /**
     * Notifies the click listener
     */
    private void notifyClick(View view) {
        // Without a listener the click is swallowed, but the tracker above has still recorded it.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Runnable for delayed click events
     */
    class DelayedClick implements Runnable {
        View view;

        public DelayedClick(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The flag is cleared before the listener runs, so the listener may trigger a new
            // delayed click from inside itself.
            clickPending = false;
            notifyClick(this.view);
        }
    }

    /**
     * Resets the state of all RippleBackground and PressDelayDrawable
     * backgrounds in a view hierarchy.
     * 
     * @param view The view to reset ripple state for
     */
    public static void resetRippleState(View view) {
        Drawable background = view.getBackground();
        
        if (background instanceof RippleBackground) {
            ((RippleBackground) background).reset();
        } else if (background instanceof PressDelayDrawable) {
            ((PressDelayDrawable) background).reset();
        }
        
        // Children are visited depth first, which resets every ripple in the whole subtree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                resetRippleState(group.getChildAt(i));
            }
        }
    }
}
