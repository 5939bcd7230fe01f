/*
 * A row of star images that shows a float score, with optional half stars, and lets the user set
 * it by tapping or dragging. Each constructor reads XML attributes first, then init builds one
 * equally weighted ImageView per star and refreshStars paints them from mCurrentScore. The
 * attributes must come first because the star count and drawables are taken from them. Touch
 * events map x to a score through getScoreForPosition, repaint, enlarge the star under the finger
 * and tell the IRatingBarCallbacks listener when the score changes.
 */
package com.quarevik.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarevik.R;

public class CustomRatingBar extends LinearLayout {

    /**
     * One view per star, left to right, in the same order as the children added to this layout.
     */
    private ImageView[] mStarsViews;
    private int mMaxStars = 5;
    private float mCurrentScore = 2.5f;
    private int mStarOnResource = R.drawable.filled_star;
    private int mStarOffResource = R.drawable.unfilled_star;
    private int mStarHalfResource = R.drawable.half_filled_star;
    /**
     * Horizontal padding in pixels on both sides of each star, applied only when a star is
     * created.
     */
    private float mStarPadding;
    /**
     * When true, onTouchEvent consumes touches without changing the score.
     */
    private boolean mOnlyForDisplay;
    private IRatingBarCallbacks onScoreChanged;
    private boolean mHalfStars = true;
    /**
     * X of the last ACTION_DOWN, used to tell when a horizontal drag is long enough to keep
     * parents from taking the gesture.
     */
    private double mLastX;
    /**
     * Index of the star currently scaled up, or -1 after release. getImageView returns null for
     * -1, so a release with nothing pressed does nothing.
     */
    private int mLastStarId;

    public IRatingBarCallbacks getOnScoreChanged() {
        return onScoreChanged;
    }

    public void setOnScoreChanged(IRatingBarCallbacks onScoreChanged) {
        this.onScoreChanged = onScoreChanged;
    }

    public float getScore() {
        return mCurrentScore;
    }

    /**
     * Snaps to the nearest half first: 3.3 becomes round(6.6) / 2 = 3.5. With half stars off it
     * rounds again, Math.round(3.5) = 4. It repaints but does not notify the listener.
     */
    public void setScore(float score) {

        score = Math.round(score * 2) / 2f;

        this.mCurrentScore = mHalfStars ? score : Math.round(score);

        refreshStars();
    }

    public void setScrollToSelect(boolean scrollToSelect) {
        mOnlyForDisplay = !scrollToSelect;
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeAttributes(attrs, context);
        init();
    }

    /**
     * Built from code, the bar keeps the field defaults: 5 stars and a score of 2.5.
     */
    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeAttributes(attrs, context);
        init();
    }

    /**
     * Only attributes set in the XML are returned by getIndex, so any attribute left out keeps its
     * field initializer.
     */
    private void initializeAttributes(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);

        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // A score from XML is not snapped to half steps.
            switch (attr) {
                case R.styleable.CustomRatingBar_maxStars:
                    mMaxStars = typedArray.getInt(attr, 5);
                    break;
                case R.styleable.CustomRatingBar_stars:
                    mCurrentScore = typedArray.getFloat(attr, 2.5f);
                    break;
                case R.styleable.CustomRatingBar_starHalf:
                    mStarHalfResource = typedArray.getResourceId(attr, android.R.drawable.star_on);
                    break;
                case R.styleable.CustomRatingBar_starOn:
                    mStarOnResource = typedArray.getResourceId(attr, android.R.drawable.star_on);
                    break;
                case R.styleable.CustomRatingBar_starOff:
                    mStarOffResource = typedArray.getResourceId(attr, android.R.drawable.star_off);
                    break;
                case R.styleable.CustomRatingBar_starPadding:
                    mStarPadding = typedArray.getDimension(attr, 0);
                    break;
                case R.styleable.CustomRatingBar_onlyForDisplay:
                    mOnlyForDisplay = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.CustomRatingBar_halfStars:
                    mHalfStars = typedArray.getBoolean(attr, true);
                    break;
            }
        }
        // The TypedArray is returned to its pool and must not be read after this.
        typedArray.recycle();
    }

    /**
     * Children are added in array order, so child position matches the index. mMaxStars 0 gives an
     * empty bar, and a negative value throws on array creation.
     */
    void init() {
        //first create the needed number of ImageViews
        mStarsViews = new ImageView[mMaxStars];

        for (int i = 0; i < mMaxStars; i++) {

            ImageView iv = createStar();
            addView(iv);

            mStarsViews[i] = iv;
        }

        refreshStars();
    }

    /**
     * Turns a touch x into a score from 0 to mMaxStars. With width 500 and 5 stars, x 230 is 2.3
     * star widths, and round(4.6) / 2 gives 2.5.
     */
    private float getScoreForPosition(float x) {
        if (mHalfStars) {
            float halfStar = ((float) getWidth()) / (mMaxStars * 3);
            // Clamps to 0..mMaxStars, so a touch left of the bar gives 0 and one past the right
            // edge gives the full score.
            return Math.min(mMaxStars, Math.max(0, Math.round(x / halfStar / 3 * 2) / 2f));
        } else {
            float starWidth = ((float) getWidth()) / mMaxStars;
            float score = Math.round(x / starWidth);

            // In whole-star mode x 230 rounds to 2. A negative x maps to 1, while an x under half
            // a star rounds to 0; an x past the right edge gives mMaxStars.
            return score < 0 ? 1 : Math.min(mMaxStars, score);
        }

    }

    /**
     * Index of the star the finger is on: 2.5 rounds to 3, which is index 2. A score of 0 or less
     * gives -1, so no star animates.
     */
    private int getImageForScore(float score) {
        if (score > 0)
            return Math.round(score) - 1;
        else
            return -1;
    }

    private void refreshStars() {

        // Touch and setScore scores are multiples of 0.5, so this test also passes for whole
        // numbers. A whole score still shows no half star, because no i meets i - 0.5 <= score <
        // i. For 2.5: stars 1 and 2 are on, star 3 is half, and stars 4 and 5 are off. An XML
        // score such as 2.3 draws no half star.
        boolean hasHalfStar = mCurrentScore != 0 && mCurrentScore % 0.5 == 0 && mHalfStars;

        for (int i = 1; i <= mMaxStars; i++) {
            if (i <= mCurrentScore)
                mStarsViews[i - 1].setImageResource(mStarOnResource);
            else if (hasHalfStar && i - 0.5 <= mCurrentScore)
                mStarsViews[i - 1].setImageResource(mStarHalfResource);
            else
                mStarsViews[i - 1].setImageResource(mStarOffResource);
        }

    }

    private ImageView createStar() {

        ImageView star = new ImageView(getContext());


        // Weight 1 on every star gives each one an equal share of the width, which
        // getScoreForPosition relies on when it divides the width by mMaxStars.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        star.setPadding((int) mStarPadding, 0, (int) mStarPadding, 0);
        star.setAdjustViewBounds(true);
        star.setScaleType(ImageView.ScaleType.FIT_CENTER);
        star.setLayoutParams(params);
        star.setImageResource(mStarOffResource);

        return (star);

    }

    /**
     * Returns null for any index outside the array, including -1, so the animate helpers skip it.
     */
    private ImageView getImageView(int index) {
        try {
            return mStarsViews[index];
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        // Returns true even in display mode, so the touch is consumed and does not reach views
        // below.
        if (mOnlyForDisplay) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();

                float oldScore = mCurrentScore;

                mCurrentScore = getScoreForPosition(event.getX());

                animateStarPressed(getImageView(getImageForScore(mCurrentScore)));
                mLastStarId = getImageForScore(mCurrentScore);

                if (oldScore != mCurrentScore) {
                    refreshStars();
                    if (onScoreChanged != null) onScoreChanged.scoreChanged(mCurrentScore);
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // CANCEL is treated like UP, so a star does not stay enlarged when the gesture is
                // taken away.
                animateStarRelease(getImageView(mLastStarId));
                mLastStarId = -1;

                break;

            case MotionEvent.ACTION_MOVE:

                // Once the finger moves more than 50 px from the down point, parents are asked not
                // to intercept, so a scrolling container cannot take over the drag.
                if (Math.abs(event.getX() - mLastX) > 50)
                    requestDisallowInterceptTouchEvent(true);

                oldScore = mCurrentScore;

                mCurrentScore = getScoreForPosition(event.getX());

                // Runs only when the score crosses a step: it shrinks the old star, enlarges the
                // new one, repaints and notifies, so the listener sees each new score once.
                if (oldScore != mCurrentScore) {
                    animateStarRelease(getImageView(mLastStarId));
                    animateStarPressed(getImageView(getImageForScore(mCurrentScore)));
                    mLastStarId = getImageForScore(mCurrentScore);

                    refreshStars();
                    if (onScoreChanged != null) onScoreChanged.scoreChanged(mCurrentScore);
                }

                break;

        }

        return true;

    }

    /**
     * Scales the star to 120% over 100 ms; animateStarRelease brings it back to 100%.
     */
    private void animateStarPressed(ImageView star) {
        if (star != null) {
            ViewCompat.animate(star).scaleX(1.2f).scaleY(1.2f).setDuration(100).start();
        }
    }

    private void animateStarRelease(ImageView star) {
        if (star != null) {
            ViewCompat.animate(star).scaleX(1f).scaleY(1f).setDuration(100).start();
        }
    }

    public boolean isHalfStars() {
        return mHalfStars;
    }

    /**
     * Neither repaints nor re-rounds the current score; the setting applies from the next setScore
     * or touch.
     */
    public void setHalfStars(boolean halfStars) {
        mHalfStars = halfStars;
    }

    // Intercepts every touch so the rating bar itself handles all gestures.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Called from onTouchEvent with the new score after each touch that changes it.
     */
    public interface IRatingBarCallbacks {
        void scoreChanged(float newScore);
    }
}
