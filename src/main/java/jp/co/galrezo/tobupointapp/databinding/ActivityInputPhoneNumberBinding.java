/*
 * Gives typed access to every view in the activity_input_phone_number layout, among them three
 * edit texts separated by two text views, two buttons with their descriptions, a progress area and
 * the bottom navigation. Callers either inflate the layout, which creates the tree and immediately
 * passes it to bind, or call bind on an existing tree. bind finds each required id below the root
 * one by one and either builds the object with all sixteen results or throws naming the first
 * missing id. The bottom navigation include gets its own nested binding.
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
 * A view binding class for the layout file {@code activity_input_phone_number.xml}.
 */
@SuppressWarnings("unused")
public final class ActivityInputPhoneNumberBinding implements ViewBinding {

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
    public final MaterialButton inputPhoneNumberAuthenticationButton;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputPhoneNumberAuthenticationButtonDescription;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputPhoneNumberAuthenticationDescriptionLink;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final MaterialButton inputPhoneNumberButton;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputPhoneNumberButtonDescription;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputPhoneNumberDescription;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final EditText inputPhoneNumberEdittext1;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final EditText inputPhoneNumberEdittext2;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final EditText inputPhoneNumberEdittext3;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputPhoneNumberHyphen1;

    /**
     * An inflated view for the layout file.
     */
    @NonNull
    public final TextView inputPhoneNumberHyphen2;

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
    public final Toolbar toolBar;

    /**
     * Only bind calls this, after checking every view for null, which is what makes the public
     * fields safe to read without null checks; nothing is validated here.
     */
    private ActivityInputPhoneNumberBinding(@NonNull FrameLayout rootView,
                                            @NonNull AppBarLayout appBar,
                                            @NonNull MaterialButton inputPhoneNumberAuthenticationButton,
                                            @NonNull TextView inputPhoneNumberAuthenticationButtonDescription,
                                            @NonNull TextView inputPhoneNumberAuthenticationDescriptionLink,
                                            @NonNull MaterialButton inputPhoneNumberButton,
                                            @NonNull TextView inputPhoneNumberButtonDescription,
                                            @NonNull TextView inputPhoneNumberDescription,
                                            @NonNull EditText inputPhoneNumberEdittext1,
                                            @NonNull EditText inputPhoneNumberEdittext2,
                                            @NonNull EditText inputPhoneNumberEdittext3,
                                            @NonNull TextView inputPhoneNumberHyphen1,
                                            @NonNull TextView inputPhoneNumberHyphen2,
                                            @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
                                            @NonNull ProgressBar progressBar,
                                            @NonNull LinearLayout progressLayout,
                                            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.inputPhoneNumberAuthenticationButton = inputPhoneNumberAuthenticationButton;
        this.inputPhoneNumberAuthenticationButtonDescription = inputPhoneNumberAuthenticationButtonDescription;
        this.inputPhoneNumberAuthenticationDescriptionLink = inputPhoneNumberAuthenticationDescriptionLink;
        this.inputPhoneNumberButton = inputPhoneNumberButton;
        this.inputPhoneNumberButtonDescription = inputPhoneNumberButtonDescription;
        this.inputPhoneNumberDescription = inputPhoneNumberDescription;
        this.inputPhoneNumberEdittext1 = inputPhoneNumberEdittext1;
        this.inputPhoneNumberEdittext2 = inputPhoneNumberEdittext2;
        this.inputPhoneNumberEdittext3 = inputPhoneNumberEdittext3;
        this.inputPhoneNumberHyphen1 = inputPhoneNumberHyphen1;
        this.inputPhoneNumberHyphen2 = inputPhoneNumberHyphen2;
        this.layoutBottomNavigation = layoutBottomNavigation;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.toolBar = toolBar;
    }

    /**
     * Returns the FrameLayout that bind cast the root to, overriding ViewBinding's wider View
     * return type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root's layout parameters are not
     * resolved against any container and the caller must add the view somewhere itself.
     */
    @NonNull
    public static ActivityInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent rather than the layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_input_phone_number, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment already happened, so a lookup failure in bind leaves the inflated tree inside
        // the parent when the exception propagates.
        return bind(root);
    }

    @NonNull
    public static ActivityInputPhoneNumberBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, once a break leaves the block, it still holds the id
        // that failed.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error
        // code, without a separate flag or nested ifs.
        missingId: {
            id = R.id.app_bar;
            // The lookup searches beneath rootView; its result is cast to the declared type on
            // assignment, so a view with the right id but the wrong class throws
            // ClassCastException instead of reaching the missing-view message.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.input_phone_number_authentication_button;
            MaterialButton inputPhoneNumberAuthenticationButton = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberAuthenticationButton == null) {
                break missingId;
            }

            id = R.id.input_phone_number_authentication_button_description;
            TextView inputPhoneNumberAuthenticationButtonDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberAuthenticationButtonDescription == null) {
                break missingId;
            }

            id = R.id.input_phone_number_authentication_description_link;
            TextView inputPhoneNumberAuthenticationDescriptionLink = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberAuthenticationDescriptionLink == null) {
                break missingId;
            }

            id = R.id.input_phone_number_button;
            MaterialButton inputPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberButton == null) {
                break missingId;
            }

            id = R.id.input_phone_number_button_description;
            TextView inputPhoneNumberButtonDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberButtonDescription == null) {
                break missingId;
            }

            id = R.id.input_phone_number_description;
            TextView inputPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberDescription == null) {
                break missingId;
            }

            // The three edit texts are looked up in order 1, 2, 3; if the second and third are
            // both absent, the message names input_phone_number_edittext_2, since the search stops
            // at the first failure.
            id = R.id.input_phone_number_edittext_1;
            EditText inputPhoneNumberEdittext1 = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberEdittext1 == null) {
                break missingId;
            }

            id = R.id.input_phone_number_edittext_2;
            EditText inputPhoneNumberEdittext2 = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberEdittext2 == null) {
                break missingId;
            }

            id = R.id.input_phone_number_edittext_3;
            EditText inputPhoneNumberEdittext3 = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberEdittext3 == null) {
                break missingId;
            }

            // Each of the two text views between the edit texts is required like any other view; a
            // layout lacking one cannot produce a binding.
            id = R.id.input_phone_number_hyphen_1;
            TextView inputPhoneNumberHyphen1 = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberHyphen1 == null) {
                break missingId;
            }

            id = R.id.input_phone_number_hyphen_2;
            TextView inputPhoneNumberHyphen2 = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumberHyphen2 == null) {
                break missingId;
            }

            // Fetched as a plain View because it is the root of an included layout; only its
            // presence is checked here.
            id = R.id.layout_bottom_navigation;
            View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomNavigation == null) {
                break missingId;
            }
            // The nested bind resolves the views inside the include; any failure there is thrown
            // by that call and is not turned into this method's missingId message.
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

            // Last of the sixteen lookups; passing it means every required view was found.
            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The FrameLayout cast makes a root of any other type fail with ClassCastException at
            // this point, after all lookups have passed.
            return new ActivityInputPhoneNumberBinding((FrameLayout) rootView, appBar,
                    inputPhoneNumberAuthenticationButton, inputPhoneNumberAuthenticationButtonDescription,
                    inputPhoneNumberAuthenticationDescriptionLink, inputPhoneNumberButton,
                    inputPhoneNumberButtonDescription, inputPhoneNumberDescription,
                    inputPhoneNumberEdittext1, inputPhoneNumberEdittext2, inputPhoneNumberEdittext3,
                    inputPhoneNumberHyphen1, inputPhoneNumberHyphen2, binding_layoutBottomNavigation,
                    progressBar, progressLayout, toolBar);
        }
        // Reached only through a break; the id resolves to a full resource name of the form
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers of bind and inflate see an unchecked
        // exception rather than a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
