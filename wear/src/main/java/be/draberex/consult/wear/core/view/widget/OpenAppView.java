package be.draberex.consult.wear.core.view.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.core.model.service.WearableDataConstants;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The Open-App {@link android.view.View} allows the user to open the app on the phone.
 */
public class OpenAppView extends FrameLayout {

    /**
     * Initializes a new instance of the {@link OpenAppView} class, given a {@link Context}.
     *
     * @param context The {@link Context} to use to create the view.
     */
    public OpenAppView(@NonNull Context context) {
        super(context);
        // No XML attributes on this path, and onFinishInflate is not called for views built in
        // code, so the click handler stays unbound.
        init(context, null);
    }

    /**
     * Initializes a new instance of the {@link OpenAppView} class, given a {@link Context} and an {@link AttributeSet}.
     *
     * @param context The {@link Context} to use to create the view.
     * @param attrs   The {@link AttributeSet} to use to modify the view.
     */
    public OpenAppView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // --- initialization ---

    /**
     * Prepares all internal fields and other properties of this {@link OpenAppView}.
     *
     * @param context The {@link Context} to use to initialize the view.
     * @param attrs   The {@link AttributeSet} to use to initialize the view.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // no-op
    }

    // --- View ---

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so binding happens here rather than in the
        // constructors.
        ButterKnife.bind(this);
    }

    /**
     * Package-private so the generated binder in this package can call it. The action matches the
     * broadcast sent by the notification's open-on-phone action.
     */
    @OnClick(R.id.btn_openapp)
    void onOpen() {
        Intent intent = new Intent(WearableDataConstants.ACTION_OPENONPHONE);
        getContext().sendBroadcast(intent);
    }
}
