package com.dranovio.sdk.partner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranovio.sdk.core.card.CardBrand;
import com.dranovio.sdk.core.cardreader.CardReader;
import com.dranovio.sdk.core.cardreader.listener.ConnectionListener;
import com.dranovio.sdk.core.cardreader.listener.ReadListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A card reader dialog fragment that uses the {@link com.dranovio.sdk.core.cardreader.CardReader} to get
 * the current card being swiped by the user, and then returns the results to the card reader listener.
 */
public class CardReaderDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = CardReaderDialogFragment.class.getSimpleName();
    private static final long TWO_SEC_DELAY = TimeUnit.SECONDS.toMillis(2);

    /**
     * These values are child indexes passed to setDisplayedChild, so the layout's ViewFlipper must
     * hold its screens in this order: connect, swipe, success, error.
     */
    static final int CARD_CONNECT = 0;
    static final int CARD_SWIPE = 1;
    static final int CARD_SUCCESS = 2;
    static final int CARD_ERROR = 3;

    /**
     * Flag for no vibrate
     */
    static final int FLAG_NO_VIBRATE = 1;

    /**
     * Flag to disable 3D flip animations
     */
    static final int FLAG_NO_3D_FLIP = 2;

    /**
     * Flag to not show success screen
     */
    static final int FLAG_NO_SUCCESS_SCREEN = 4;

    private ViewFlipper mViewFlipper;
    private boolean mFirstCard = true;
    private Vibrator mVibrator;
    private AnimationDrawable mConnectAnimation;
    private AnimationDrawable mSwipeAnimation;
    private AnimationDrawable mSuccessAnimation;
    private ImageView mSuccessBrandImage;
    private TextView mSuccessText;
    private Animation mShakeAnimation;
    private Map<String, Object> mCardInfo;
    private CardReaderListener mListener;
    private int mFlags = 0;
    private final Handler mHandler = new Handler();
    private SuccessRunnable mSuccessRunnable;

    private ConnectionListener mConnectionListener = new ConnectionListener() {
        @Override
        public void onCardReaderConnect() {
            cardReaderConnect();
        }

        @Override
        public void onCardReaderDisconnect() {
            cardReaderDisconnect();
        }
    };

    private ReadListener mReadListener = new ReadListener() {
        @Override
        public void onReadSuccess(Map<String, Object> cardObj) {
            CardReaderDialogFragment.this.onReadSuccess(cardObj);
        }

        @Override
        public void onReadError(String message) {
            CardReaderDialogFragment.this.onReadError(message);
        }
    };

    /**
     * Returns an instance of the card reader dialog that expects a callback from the provided card reader listener
     * with the resulting card data from the successful read
     *
     * @param listener The card reader listener.
     * @return An instance of the {@link com.dranovio.sdk.partner.CardReaderDialogFragment}
     */
    public static CardReaderDialogFragment newInstance(CardReaderListener listener) {
        // The listener lives only in a field, not in arguments. A fragment recreated by the system
        // has none until setCardReaderListener is called again, and every callback site checks for
        // null.
        CardReaderDialogFragment fragment = new CardReaderDialogFragment();
        fragment.setCardReaderListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate");
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        mShakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // Shake animation, vibrates until the animation is done
        mShakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!hasFlags(FLAG_NO_VIBRATE)) {
                    // Vibration is requested for 10 s but cancelled in onAnimationEnd, so it lasts
                    // only as long as the shake. The error screen shows during the shake, then the
                    // swipe screen returns.
                    mVibrator.vibrate(10000);
                }
                mViewFlipper.setDisplayedChild(CARD_ERROR);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mVibrator.cancel();
                // Show the swipe card screen again for the user to swipe the card
                mViewFlipper.setDisplayedChild(CARD_SWIPE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Ignore
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back cancels the dialog but touches outside it do not; the two buttons are the other way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_reader, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewFlipper = view.findViewById(R.id.cards);
        mSuccessBrandImage = view.findViewById(R.id.image_brand);
        mSuccessText = view.findViewById(R.id.text_success);

        // Hidden until the reader connects or disconnects
        mViewFlipper.setVisibility(View.GONE);

        // Buttons
        view.findViewById(R.id.button_connect_dismiss).setOnClickListener(this);
        view.findViewById(R.id.dismiss_swipe).setOnClickListener(this);


        // Set the Z-distance for 3D flip animation, nicer animation
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        // A larger camera distance flattens the perspective during rotation. For example, density
        // 2 and densityDpi 320 give 2 * 320 * 18 = 11520.
        mViewFlipper.setCameraDistance(metrics.density * metrics.densityDpi * 9 * 2);

        mConnectAnimation = (AnimationDrawable) ((ImageView) view.findViewById(R.id.image_connect)).getDrawable();
        mSwipeAnimation = (AnimationDrawable) ((ImageView) view.findViewById(R.id.image_swipe)).getDrawable();
        mSuccessAnimation = (AnimationDrawable) ((ImageView) view.findViewById(R.id.image_success)).getDrawable();

        // Disable all of them right now. They will be started as needed.
        mConnectAnimation.stop();
        // Frame animations start stopped; connect and disconnect handlers start and stop them per
        // screen.
        mSwipeAnimation.stop();
        mSuccessAnimation.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mSuccessRunnable != null) {
            mHandler.postDelayed(mSuccessRunnable, TWO_SEC_DELAY);
        }

        // Listeners are added on resume and removed by deactivateReader on pause. With no adapter,
        // no reader events arrive and the flipper stays hidden.
        CardReader adapter = CardReader.getAdapter();
        if (adapter != null) {
            adapter.addConnectionListener(mConnectionListener);
            adapter.addReadListener(mReadListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mSuccessRunnable != null) {
            mHandler.removeCallbacks(mSuccessRunnable);
        }
        deactivateReader();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mSuccessRunnable != null) {
            mHandler.removeCallbacks(mSuccessRunnable);
            mSuccessRunnable = null;
        }
    }

    /**
     * Deactivates only an active reader, then always removes both listeners so a paused or
     * finished fragment gets no further reader callbacks.
     */
    public void deactivateReader() {
        // Deactivate the card reader
        CardReader adapter = CardReader.getAdapter();
        if (adapter != null) {
            if (adapter.isActive()) {
                adapter.deactivate();
            }
            adapter.removeConnectionListener(mConnectionListener);
            adapter.removeReadListener(mReadListener);
        }
    }

    /**
     * Setter for the card reader listener
     *
     * @param listener The instance of the card reader listener
     */
    public void setCardReaderListener(CardReaderListener listener) {
        mListener = listener;
    }

    /**
     * Returns true if there is card info
     *
     * @return flag for card info available
     */
    public boolean hasCardInfo() {
        return mCardInfo != null;
    }

    /**
     * Returns the card info
     */
    public Map<String, Object> getCardInfo() {
        return mCardInfo;
    }

    /**
     * Set flags
     *
     * @param flags Setter for flags
     */
    public void setFlags(int flags) {
        mFlags = flags;
    }

    /**
     * Returns true if any of the given flags is set
     *
     * @param flags Flags to check
     * @return True if any of the given flags is set
     */
    public boolean hasFlags(int flags) {
        // Flags are single bits (1, 2, 4) combined with OR. With mFlags = 5 (no vibrate and no
        // success screen), hasFlags(2) is false and hasFlags(6) is true because any overlapping
        // bit counts.
        return (flags & mFlags) > 0;
    }

    @Override
    public void onClick(View v) {
        // Both buttons only dismiss; no listener callback is made here. Dismissal pauses the
        // fragment, which deactivates the reader.
        super.dismiss();
    }

    void cardReaderConnect() {
        // Activate the card reader
        CardReader adapter = CardReader.getAdapter();
        if (adapter != null) {
            adapter.activate();
        }

        // Show the correct screen
        showCard(CARD_SWIPE, mFirstCard ? FlipDirection.DOWN : FlipDirection.UP);
        // Reconnecting after the first screen flips UP, the opposite of the DOWN flip used for the
        // connect screen.
        mViewFlipper.setVisibility(View.VISIBLE);

        // Set the correct animations
        mSwipeAnimation.start();
        mConnectAnimation.stop();

        if (mListener != null) {
            mListener.onConnect();
        }
    }

    void cardReaderDisconnect() {
        // Always flips DOWN back to the connect screen and restarts its animation.
        showCard(CARD_CONNECT, FlipDirection.DOWN);

        mViewFlipper.setVisibility(View.VISIBLE);
        mConnectAnimation.start();
        mSwipeAnimation.stop();

        if (mListener != null) {
            mListener.onDisconnect();
        }
    }

    void onReadSuccess(Map<String, Object> cardObj) {
        // The card is stored before deactivating. After deactivation no further reads or
        // connection changes reach this fragment.
        mCardInfo = cardObj;
        // Disconnect now
        deactivateReader();
        if (hasFlags(FLAG_NO_SUCCESS_SCREEN)) {
            if (mListener != null) {
                mListener.onReadSuccess(mCardInfo);
            }

            dismiss();
        } else {
            // Card read successfully
            String iin = (String) cardObj.get("cardIIN");
            // Detect the card brand
            CardBrand cardBrand = CardBrand.detect(iin);

            // cardIIN is cast to String and passed to CardBrand.detect. imageResource stays 0 for
            // any brand not listed in this switch.
            int imageResource = 0;
            switch (cardBrand) {
                case MASTERCARD:
                    imageResource = R.drawable.mastercard;
                    break;
                case VISA:
                    imageResource = R.drawable.visa;
                    break;
                case AMERICAN_EXPRESS:
                    imageResource = R.drawable.american_express;
                    break;
                case DISCOVER:
                    imageResource = R.drawable.discover;
                    break;
                case DINERS:
                    imageResource = R.drawable.diners;
                    break;
                case JCB:
                    imageResource = R.drawable.jcb;
                    break;
                case UNKNOWN:
                    imageResource = R.drawable.generic_card;
                    break;
            }

            // Set the text up
            mSuccessBrandImage.setImageResource(imageResource);
            String endingInText = getString(R.string.ending_in, (String) cardObj.get("cardLast4"));
            int endingInLength = endingInText.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(endingInText);
            // Bolds the last four characters of the formatted text, so the ending_in format must
            // end with the last-four argument. setSpan throws if the text is shorter than four
            // characters.
            builder.setSpan(new StyleSpan(Typeface.BOLD), endingInLength - 4, endingInLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSuccessText.setText(builder);

            showCard(CARD_SUCCESS, FlipDirection.RIGHT);
            mSuccessAnimation.start();
            mSwipeAnimation.stop();

            // Show the 'Accepted' screen for 2sec and dismiss
            mSuccessRunnable = new SuccessRunnable(mCardInfo, mListener);
            mHandler.postDelayed(mSuccessRunnable, TWO_SEC_DELAY);
        }
    }

    void onReadError(String message) {
        // The shake's listener handles vibration and screen switching; the listener is notified at
        // once without waiting for the shake.
        mViewFlipper.startAnimation(mShakeAnimation);

        // Alert the message
        if (mListener != null) {
            mListener.onReadError(message);
        }
    }

    private void showCard(int card, FlipDirection direction) {
        if (hasFlags(FLAG_NO_3D_FLIP)) {
            mViewFlipper.setDisplayedChild(card);
        } else {
            // Create 3D flip animation
            String property = (direction == FlipDirection.UP) || (direction == FlipDirection.DOWN) ? "rotationX" : "rotationY";
            float in = (direction == FlipDirection.UP) || (direction == FlipDirection.RIGHT) ? -90f : 90f;
            float out = (direction == FlipDirection.UP) || (direction == FlipDirection.RIGHT) ? 90f : -90f;

            ObjectAnimator flipInAnim = ObjectAnimator.ofFloat(mViewFlipper, property, in, 0f);
            flipInAnim.setInterpolator(new OvershootInterpolator(1.5f));
            flipInAnim.setDuration(400);

            AnimatorSet animators = new AnimatorSet();
            animators.play(flipInAnim);

            // The first screen is swapped in directly and only flips in. No flip-out runs from a
            // flipper that has shown nothing. mFirstCard is cleared only on this path, so with
            // FLAG_NO_3D_FLIP it stays true.
            if (mFirstCard) {
                mViewFlipper.setDisplayedChild(card);
                mFirstCard = false;
            } else {
                ObjectAnimator flipOutAnim = ObjectAnimator.ofFloat(mViewFlipper, property, 0f, out);
                flipOutAnim.addListener(new OutAnimationListener(card));
                flipOutAnim.setInterpolator(new AccelerateInterpolator(1.25f));
                flipOutAnim.setDuration(300);
                // The flip-out plays before the flip-in. OutAnimationListener switches the child
                // when the flip-out ends, so the new screen is the one rotating in.
                animators.play(flipOutAnim).before(flipInAnim);
            }

            animators.start();
        }
    }

    /**
     * Runnable that delivers success callback to listener and dismisses dialog
     */
    public class SuccessRunnable implements Runnable {
        /**
         * Listener and card info are captured when the runnable is posted, so a listener set
         * during the two-second delay is not the one notified.
         */
        private Map<String, Object> mCardInfo;
        private CardReaderListener mListener;

        public SuccessRunnable(Map<String, Object> cardInfo, CardReaderListener listener) {
            mCardInfo = cardInfo;
            mListener = listener;
        }

        @Override
        public void run() {
            CardReaderDialogFragment.this.mSuccessRunnable = null;
            if (mListener != null) {
                mListener.onReadSuccess(mCardInfo);
            }
            // Dismiss the dialog
            dismiss();
        }
    }

    private enum FlipDirection {
        DOWN, UP, RIGHT, LEFT
    }

    private class OutAnimationListener implements Animator.AnimatorListener {
        private int mNextCard;

        private OutAnimationListener(int nextCard) {
            mNextCard = nextCard;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Ignore
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mViewFlipper.setDisplayedChild(mNextCard);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Ignore
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Ignore
        }
    }

    /**
     * A card reader listener which delivers a map object representation of the read output
     */
    public interface CardReaderListener {

        /**
         * Alerted when the card reader is successfully connected
         */
        void onConnect();

        /**
         * Alerted when the card reader is successfully disconnected
         */
        void onDisconnect();

        /**
         * Alerted when the card reader successfully reads a card's magnetic strip data
         *
         * @param cardInfo The card information in a Map. Extending sdk devs are responsible
         *                 for knowing the keys of the map to examine its state.
         */
        void onReadSuccess(Map<String, Object> cardInfo);

        /**
         * Alerted when the card reader fails to read a card's magnetic strip data
         *
         * @param message The error message
         */
        void onReadError(String message);
    }
}
