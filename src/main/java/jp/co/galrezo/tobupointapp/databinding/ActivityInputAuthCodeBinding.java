/*
 * Holds typed references to the views of the activity_input_auth_code layout so callers reach them
 * without their own id lookups. The inflate overloads build the view tree and hand it to bind,
 * which looks up each required id beneath the root in a fixed order and throws, naming the first
 * id it cannot find. Only bind calls the private constructor, so an instance exists only when
 * every lookup succeeded. On the way, the bottom navigation view is wrapped in its own
 * CustomLayoutBottomBarBinding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.co.galrezo.tobupointapp.R;

/**
 * A view binding class for the layout file {@code activity_input_auth_code.xml}.
 */
@SuppressWarnings("unused")
public final class ActivityInputAuthCodeBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final MaterialButton inputAuthCodeAuthenticationButton;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final MaterialButton inputAuthCodeButton;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputAuthCodeDescription;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final EditText inputAuthCodeEdittext;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputAuthCodeFaq;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputAuthCodeFaqDescription;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final LinearLayout inputAuthCodeFaqLayout;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputAuthCodeResend;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputAuthCodeResendDescription;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final LinearLayout inputAuthCodeResendLayout;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final CustomLayoutBottomBarBinding layoutBottomNavigation;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final LinearLayout progressLayout;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView title;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final Toolbar toolBar;

    /**
     * Private so that every instance comes from bind, which guarantees each argument was found;
     * the constructor itself only stores the values and checks nothing.
     */
    private ActivityInputAuthCodeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
                                         @NonNull MaterialButton inputAuthCodeAuthenticationButton,
                                         @NonNull MaterialButton inputAuthCodeButton,
                                         @NonNull TextView inputAuthCodeDescription,
                                         @NonNull EditText inputAuthCodeEdittext,
                                         @NonNull TextView inputAuthCodeFaq,
                                         @NonNull TextView inputAuthCodeFaqDescription,
                                         @NonNull LinearLayout inputAuthCodeFaqLayout,
                                         @NonNull TextView inputAuthCodeResend,
                                         @NonNull TextView inputAuthCodeResendDescription,
                                         @NonNull LinearLayout inputAuthCodeResendLayout,
                                         @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
                                         @NonNull ProgressBar progressBar,
                                         @NonNull LinearLayout progressLayout, @NonNull TextView title,
                                         @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.inputAuthCodeAuthenticationButton = inputAuthCodeAuthenticationButton;
        this.inputAuthCodeButton = inputAuthCodeButton;
        this.inputAuthCodeDescription = inputAuthCodeDescription;
        this.inputAuthCodeEdittext = inputAuthCodeEdittext;
        this.inputAuthCodeFaq = inputAuthCodeFaq;
        this.inputAuthCodeFaqDescription = inputAuthCodeFaqDescription;
        this.inputAuthCodeFaqLayout = inputAuthCodeFaqLayout;
        this.inputAuthCodeResend = inputAuthCodeResend;
        this.inputAuthCodeResendDescription = inputAuthCodeResendDescription;
        this.inputAuthCodeResendLayout = inputAuthCodeResendLayout;
        this.layoutBottomNavigation = layoutBottomNavigation;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.title = title;
        this.toolBar = toolBar;
    }

    /**
     * Narrows ViewBinding's return type to FrameLayout, the type bind cast the root to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters are not resolved against any container, and the
     * returned tree is attached to nothing.
     */
    @NonNull
    public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the layout's own root; attachment is done by hand below.
        View root = inflater.inflate(R.layout.activity_input_auth_code, parent, false);
        // attachToParent true with a null parent throws NullPointerException, so a caller asking
        // to attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind runs, so if a required view is missing the
        // exception is thrown with the new tree already inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityInputAuthCodeBinding bind(@NonNull View rootView) {
        // Holds the id under lookup at each step so the error path after a break knows which one
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the error code. Checks run in the order listed, so if both the FAQ text and the title
        // are missing the message names input_auth_code_faq.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches beneath rootView, and its result is cast to the declared
            // type on assignment; a view with this id but another class fails with
            // ClassCastException, not with the missing-view error.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.input_auth_code_authentication_button;
            MaterialButton inputAuthCodeAuthenticationButton = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeAuthenticationButton == null) {
                break missingId;
            }

            id = R.id.input_auth_code_button;
            MaterialButton inputAuthCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeButton == null) {
                break missingId;
            }

            id = R.id.input_auth_code_description;
            TextView inputAuthCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeDescription == null) {
                break missingId;
            }

            id = R.id.input_auth_code_edittext;
            EditText inputAuthCodeEdittext = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeEdittext == null) {
                break missingId;
            }

            id = R.id.input_auth_code_faq;
            TextView inputAuthCodeFaq = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeFaq == null) {
                break missingId;
            }

            id = R.id.input_auth_code_faq_description;
            TextView inputAuthCodeFaqDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeFaqDescription == null) {
                break missingId;
            }

            id = R.id.input_auth_code_faq_layout;
            LinearLayout inputAuthCodeFaqLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeFaqLayout == null) {
                break missingId;
            }

            id = R.id.input_auth_code_resend;
            TextView inputAuthCodeResend = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeResend == null) {
                break missingId;
            }

            id = R.id.input_auth_code_resend_description;
            TextView inputAuthCodeResendDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeResendDescription == null) {
                break missingId;
            }

            id = R.id.input_auth_code_resend_layout;
            LinearLayout inputAuthCodeResendLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputAuthCodeResendLayout == null) {
                break missingId;
            }

            // The bottom bar is an included layout, so it is fetched as a plain View and checked
            // for null here; its inner views are then resolved by its own binding.
            id = R.id.layout_bottom_navigation;
            View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomNavigation == null) {
                break missingId;
            }
            // A failure inside CustomLayoutBottomBarBinding.bind is raised from that call and is
            // not reported through this method's missingId path.
            CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The toolbar is the last required view; reaching the return below means all sixteen
            // lookups succeeded.
            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityInputAuthCodeBinding((FrameLayout) rootView, appBar,
                    inputAuthCodeAuthenticationButton, inputAuthCodeButton, inputAuthCodeDescription,
                    inputAuthCodeEdittext, inputAuthCodeFaq, inputAuthCodeFaqDescription,
                    inputAuthCodeFaqLayout, inputAuthCodeResend, inputAuthCodeResendDescription,
                    inputAuthCodeResendLayout, binding_layoutBottomNavigation, progressBar,
                    progressLayout, title, toolBar);
        }
        // getResourceName returns the full name of the missing id in the form package:type/entry,
        // used only to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException thrown from bind, and from
        // inflate when it goes through bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
