package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardViewDelegate;
import androidx.cardview.widget.CardViewImpl;
import androidx.cardview.widget.RoundRectDrawableWithShadow;

/**
 * Paints the card with a CardBackgroundDrawable and lets the platform draw the shadow through view
 * elevation and outline clipping. Radius, colour and padding live in that drawable and are reached
 * through getCardBackground, so the initializing five-argument a must run first. Setting the
 * padding in b(delegate, float) recomputes the view padding through updatePadding.
 */
public class CardViewLollipopImpl implements CardViewImpl {

    @Override
    public void a(CardViewDelegate cardView, Context context,
            ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // The drawable is installed before the padding is set, because b reads it back through
        // getCardBackground.
        final CardBackgroundDrawable background = new CardBackgroundDrawable(backgroundColor, radius);
        cardView.a(background);
        View view = cardView.d();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        b(cardView, maxElevation);
    }

    @Override
    public void a(CardViewDelegate cardView, float radius) {
        getCardBackground(cardView).setRadius(radius);
    }

    @Override
    public void b(CardViewDelegate cardView, float radius) {
        getCardBackground(cardView).setPadding(radius, cardView.a(), cardView.b());
        updatePadding(cardView);
    }

    @Override
    public void a() {
    }

    @Override
    public float a(CardViewDelegate cardView) {
        return getCardBackground(cardView).getRadius();
    }

    @Override
    public float b(CardViewDelegate cardView) {
        // Minimum width and height are twice the drawable padding, so a padding of 4 gives 8.
        return d(cardView) * 2;
    }

    @Override
    public float c(CardViewDelegate cardView) {
        return d(cardView) * 2;
    }

    @Override
    public float d(CardViewDelegate cardView) {
        return getCardBackground(cardView).getPadding();
    }

    @Override
    public void c(CardViewDelegate cardView, float elevation) {
        cardView.d().setElevation(elevation);
    }

    @Override
    public float e(CardViewDelegate cardView) {
        return cardView.d().getElevation();
    }

    /**
     * When cardView.a() is false, all padding is zeroed. Otherwise the horizontal and vertical
     * values are the ceiling of RoundRectDrawableWithShadow's b and a for the current radius and
     * padding, applied to both sides.
     */
    public void updatePadding(CardViewDelegate cardView) {
        if (!cardView.a()) {
            cardView.a(0, 0, 0, 0);
            return;
        }
        final float radius = a(cardView);
        final float shadowSize = d(cardView);
        int hPadding = (int) Math.ceil(RoundRectDrawableWithShadow
                .b(radius, shadowSize, cardView.b()));
        int vPadding = (int) Math.ceil(RoundRectDrawableWithShadow
                .a(radius, shadowSize, cardView.b()));
        cardView.a(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void g(CardViewDelegate delegate) {
        // Reapplies the current padding, which reruns updatePadding with fresh delegate values.
        b(delegate, d(delegate));
    }

    @Override
    public void h(CardViewDelegate delegate) {
        b(delegate, d(delegate));
    }

    @Override
    public void a(CardViewDelegate delegate, ColorStateList color) {
        getCardBackground(delegate).setColor(color);
    }

    @Override
    public ColorStateList i(CardViewDelegate delegate) {
        return getCardBackground(delegate).getColor();
    }

    private CardBackgroundDrawable getCardBackground(CardViewDelegate cardView) {
        return (CardBackgroundDrawable) cardView.c();
    }
}
