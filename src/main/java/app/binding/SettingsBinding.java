/*
 * Turns the settings layout into one object whose fields point at its widgets, so callers reach
 * each view without repeated id lookups. inflate builds the view tree from
 * R.layout.layout_settings, adds it to a parent if asked, and passes the root to bind. bind looks
 * up 75 child ids in a fixed order, stops at the first one that is not found and throws, and
 * otherwise hands the root and every found view to the private constructor. As a result, a
 * SettingsBinding is only ever built with all 76 view references set, and it does nothing beyond
 * holding them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talrador.drive.android.app.R;

/**
 * Holds a reference to the root ScrollView and to each named child view of the settings layout;
 * instances come only from inflate or bind, because the constructor is private. Every field is
 * final, so a binding stays tied to the view tree it was created for; to bind a freshly inflated
 * tree, create a new binding.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract; bind sets
   * it by casting the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * Looked up first in bind under R.id.action_primary; if the layout lacks that id, this is the
   * view the thrown message names, and no later lookup runs.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Typed LinearLayout, so the layout must declare R.id.container as a LinearLayout or a subclass;
   * a different container class fails with a ClassCastException inside bind rather than with the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The SwitchCompat fields, such as this one and notifySwitch, soundSwitch, autoSwitch,
   * darkModeSwitch, vibrateSwitch and lockSwitch, each require a SwitchCompat (or subclass) under
   * their switch_ id in the layout.
   */
  @NonNull
  public final SwitchCompat mainSwitch;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton helpButton;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Second LinearLayout, bound to R.id.container_extra; it is distinct from containerLayout, and
   * bind looks it up later in the order.
   */
  @NonNull
  public final LinearLayout extraLayout;

  /**
   * The TextInputEditText fields, namely this one, emailInput, tokenInput and passwordInput, come
   * from input_ ids. The edit_ ids are typed AppCompatEditText instead, so the two groups are not
   * interchangeable without changing the field types here.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * The eight option checkboxes map one to one onto R.id.check_option_1 through
   * R.id.check_option_8 in the same numeric order. Adding a ninth means adding a field, a
   * constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final AppCompatCheckBox option1CheckBox;

  @NonNull
  public final AppCompatCheckBox option2CheckBox;

  @NonNull
  public final AppCompatCheckBox option3CheckBox;

  @NonNull
  public final AppCompatCheckBox option4CheckBox;

  @NonNull
  public final AppCompatCheckBox option5CheckBox;

  @NonNull
  public final AppCompatCheckBox option6CheckBox;

  @NonNull
  public final AppCompatCheckBox option7CheckBox;

  @NonNull
  public final AppCompatCheckBox option8CheckBox;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton refreshButton;

  @NonNull
  public final AppCompatButton syncButton;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton exportButton;

  @NonNull
  public final AppCompatButton importButton;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton signupButton;

  @NonNull
  public final TextInputEditText tokenInput;

  @NonNull
  public final AppCompatButton openButton;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatButton pauseButton;

  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final AppCompatButton stopButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton undoButton;

  /**
   * Declared as AppCompatEditText, not TextInputEditText, matching R.id.edit_note; if the layout
   * switches this view's class, this type and the constructor parameter must change with it.
   */
  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final AppCompatButton uploadButton;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatEditText urlEditText;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatButton moreButton;

  @NonNull
  public final AppCompatButton lessButton;

  @NonNull
  public final SwitchCompat lockSwitch;

  /**
   * Typed as plain View, so any widget class under R.id.view_divider satisfies bind; only its
   * absence can make binding fail.
   */
  @NonNull
  public final View dividerView;

  /**
   * Like dividerView, accepts any View subclass under R.id.view_spacer.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatButton topButton;

  @NonNull
  public final AppCompatButton bottomButton;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final AppCompatButton upButton;

  @NonNull
  public final AppCompatButton downButton;

  @NonNull
  public final AppCompatButton homeButton;

  /**
   * Last view bind looks up; if its lookup succeeds, every earlier one has too, and construction
   * proceeds.
   */
  @NonNull
  public final AppCompatTextView footnoteText;

  /**
   * Private, so within this class only bind calls it, and bind does so only after every lookup
   * returned non-null. Parameters are positional and many share a type, for example dozens of
   * AppCompatButton values, so swapping two of them in bind's call still compiles but silently
   * wires the wrong widget to a field.
   */
  private SettingsBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatButton primaryButton, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView footerText,
      @NonNull SwitchCompat mainSwitch, @NonNull AppCompatButton saveButton,
      @NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat soundSwitch,
      @NonNull AppCompatButton resetButton, @NonNull AppCompatButton backButton,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatButton helpButton,
      @NonNull AppCompatTextView versionText, @NonNull LinearLayout extraLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatCheckBox option1CheckBox,
      @NonNull AppCompatCheckBox option2CheckBox, @NonNull AppCompatCheckBox option3CheckBox,
      @NonNull AppCompatCheckBox option4CheckBox, @NonNull AppCompatCheckBox option5CheckBox,
      @NonNull AppCompatCheckBox option6CheckBox, @NonNull AppCompatCheckBox option7CheckBox,
      @NonNull AppCompatCheckBox option8CheckBox, @NonNull AppCompatButton editButton,
      @NonNull SwitchCompat autoSwitch, @NonNull AppCompatButton clearButton,
      @NonNull AppCompatButton refreshButton, @NonNull AppCompatButton syncButton,
      @NonNull AppCompatButton shareButton, @NonNull AppCompatButton exportButton,
      @NonNull AppCompatButton importButton, @NonNull AppCompatButton logoutButton,
      @NonNull AppCompatButton loginButton, @NonNull AppCompatButton signupButton,
      @NonNull TextInputEditText tokenInput, @NonNull AppCompatButton openButton,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatButton pauseButton,
      @NonNull AppCompatButton playButton, @NonNull AppCompatButton stopButton,
      @NonNull TextInputEditText passwordInput, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton dismissButton, @NonNull AppCompatButton applyButton,
      @NonNull AppCompatButton undoButton, @NonNull AppCompatEditText noteEditText,
      @NonNull SwitchCompat darkModeSwitch, @NonNull AppCompatButton uploadButton,
      @NonNull SwitchCompat vibrateSwitch, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatEditText urlEditText, @NonNull AppCompatButton downloadButton,
      @NonNull AppCompatButton retryButton, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatButton moreButton, @NonNull AppCompatButton lessButton,
      @NonNull SwitchCompat lockSwitch, @NonNull View dividerView, @NonNull View spacerView,
      @NonNull AppCompatButton topButton, @NonNull AppCompatButton bottomButton,
      @NonNull AppCompatButton leftButton, @NonNull AppCompatButton rightButton,
      @NonNull AppCompatButton upButton, @NonNull AppCompatButton downButton,
      @NonNull AppCompatButton homeButton, @NonNull AppCompatTextView footnoteText) {
    // Assignments follow the parameter order one to one; keep this list, the parameter list and
    // the argument list in bind in the same sequence when adding or removing a view.
    this.rootScrollView = rootScrollView;
    this.primaryButton = primaryButton;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.mainSwitch = mainSwitch;
    this.saveButton = saveButton;
    this.notifySwitch = notifySwitch;
    this.soundSwitch = soundSwitch;
    this.resetButton = resetButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.helpButton = helpButton;
    this.versionText = versionText;
    this.extraLayout = extraLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.infoText = infoText;
    this.option1CheckBox = option1CheckBox;
    this.option2CheckBox = option2CheckBox;
    this.option3CheckBox = option3CheckBox;
    this.option4CheckBox = option4CheckBox;
    this.option5CheckBox = option5CheckBox;
    this.option6CheckBox = option6CheckBox;
    this.option7CheckBox = option7CheckBox;
    this.option8CheckBox = option8CheckBox;
    this.editButton = editButton;
    this.autoSwitch = autoSwitch;
    this.clearButton = clearButton;
    this.refreshButton = refreshButton;
    this.syncButton = syncButton;
    this.shareButton = shareButton;
    this.exportButton = exportButton;
    this.importButton = importButton;
    this.logoutButton = logoutButton;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
    this.tokenInput = tokenInput;
    this.openButton = openButton;
    this.closeButton = closeButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.passwordInput = passwordInput;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.applyButton = applyButton;
    this.undoButton = undoButton;
    this.noteEditText = noteEditText;
    this.darkModeSwitch = darkModeSwitch;
    this.uploadButton = uploadButton;
    this.vibrateSwitch = vibrateSwitch;
    this.captionText = captionText;
    this.urlEditText = urlEditText;
    this.downloadButton = downloadButton;
    this.retryButton = retryButton;
    this.errorText = errorText;
    this.moreButton = moreButton;
    this.lessButton = lessButton;
    this.lockSwitch = lockSwitch;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.topButton = topButton;
    this.bottomButton = bottomButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
    this.downButton = downButton;
    this.homeButton = homeButton;
    this.footnoteText = footnoteText;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the root's
   * concrete type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root instance that bind received, not a copy or a new lookup.
    return rootScrollView;
  }

  /**
   * Entry point for building the settings screen from scratch. parent may be null only when
   * attachToParent is false, because attaching calls addView on it; the returned binding's root is
   * the inflated ScrollView either way.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller wants attachment. When
    // attachToRoot is true, LayoutInflater returns the parent instead of the inflated root, and
    // bind would then receive the wrong view. Passing parent still lets the inflater build layout
    // params suited to that parent's type.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    // Attachment is done by hand here so that root keeps pointing at the inflated ScrollView;
    // adding it after inflation has the same effect on parent as letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind for the lookups, so inflate and bind fail in the same way when the layout lacks
    // an id.
    return bind(root);
  }

  /**
   * Accepts a view that must already be the inflated settings root: a ScrollView whose descendants
   * carry all 75 ids looked up below. If any id is not found it throws NullPointerException naming
   * that id; if the root is not a ScrollView it throws ClassCastException, but only after every
   * lookup has succeeded.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be used to build the error message.
    int id;
    // Labeled block used as a single exit for failure: each null check breaks out to the throw
    // below, so the common success path is a straight run ending in the return, and all 75 failure
    // cases share one message-building step.
    missingId: {
      // Each lookup sets id before the call, never after, so that a break leaves id on the view
      // that was just missing. For example, if action_primary and container are found but
      // text_title is absent, id equals R.id.text_title when control reaches the throw.
      id = R.id.action_primary;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException at this point instead of producing null.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      // A null here ends binding at once; later lookups are skipped, so the exception reports only
      // the first missing id in this order, even if several are missing.
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.text_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.text_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.text_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.text_label;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.text_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.text_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.text_footer;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Switch lookups are interleaved with buttons in layout order, not grouped by type; the
      // position in this sequence only decides which missing id gets reported first.
      id = R.id.switch_main;
      SwitchCompat mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }
      id = R.id.action_save;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.switch_notify;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }
      id = R.id.switch_sound;
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }
      id = R.id.action_reset;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }
      id = R.id.action_back;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.action_next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.action_help;
      AppCompatButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }
      id = R.id.text_version;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      id = R.id.container_extra;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }
      id = R.id.input_name;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.input_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.text_info;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      // The eight checkbox lookups run in numeric order, so if check_option_3 and check_option_6
      // are both missing, the message names check_option_3.
      id = R.id.check_option_1;
      AppCompatCheckBox option1CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option1CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_2;
      AppCompatCheckBox option2CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option2CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_3;
      AppCompatCheckBox option3CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option3CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_4;
      AppCompatCheckBox option4CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option4CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_5;
      AppCompatCheckBox option5CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option5CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_6;
      AppCompatCheckBox option6CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option6CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_7;
      AppCompatCheckBox option7CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option7CheckBox == null) {
        break missingId;
      }
      id = R.id.check_option_8;
      AppCompatCheckBox option8CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (option8CheckBox == null) {
        break missingId;
      }
      id = R.id.action_edit;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.switch_auto;
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }
      id = R.id.action_clear;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.action_refresh;
      AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.action_sync;
      AppCompatButton syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }
      id = R.id.action_share;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.action_export;
      AppCompatButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }
      id = R.id.action_import;
      AppCompatButton importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }
      id = R.id.action_logout;
      AppCompatButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }
      id = R.id.action_login;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.action_signup;
      AppCompatButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }
      // The token input is typed TextInputEditText like the other input_ ids; a plain EditText
      // under this id would fail the cast on assignment.
      id = R.id.input_token;
      TextInputEditText tokenInput = ViewBindings.findChildViewById(rootView, id);
      if (tokenInput == null) {
        break missingId;
      }
      id = R.id.action_open;
      AppCompatButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }
      id = R.id.action_close;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.action_pause;
      AppCompatButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }
      id = R.id.action_play;
      AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.action_stop;
      AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }
      id = R.id.input_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.action_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.action_dismiss;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }
      id = R.id.action_apply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      id = R.id.action_undo;
      AppCompatButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }
      // edit_note is typed AppCompatEditText, so any subclass of it, including TextInputEditText,
      // is accepted here, whereas the input_ lookups require TextInputEditText or a subclass.
      id = R.id.edit_note;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }
      id = R.id.switch_dark_mode;
      SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }
      id = R.id.action_upload;
      AppCompatButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }
      id = R.id.switch_vibrate;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }
      id = R.id.text_caption;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.edit_url;
      AppCompatEditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }
      id = R.id.action_download;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.action_retry;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.text_error;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.action_more;
      AppCompatButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.action_less;
      AppCompatButton lessButton = ViewBindings.findChildViewById(rootView, id);
      if (lessButton == null) {
        break missingId;
      }
      id = R.id.switch_lock;
      SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }
      // Uses the View type, so this lookup can fail only on absence, never on class mismatch.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.view_spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }
      id = R.id.action_top;
      AppCompatButton topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }
      id = R.id.action_bottom;
      AppCompatButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      id = R.id.action_left;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.action_right;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      id = R.id.action_up;
      AppCompatButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }
      id = R.id.action_down;
      AppCompatButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }
      id = R.id.action_home;
      AppCompatButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }
      // Final lookup; reaching the return below means all 75 references are non-null, which is
      // what the @NonNull fields and constructor parameters require.
      id = R.id.text_footnote;
      AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup has succeeded, so a root of the wrong
      // class with all ids present throws ClassCastException rather than the missing-view
      // exception. Arguments must match the constructor's parameter order exactly.
      return new SettingsBinding((ScrollView) rootView, primaryButton, containerLayout, titleText,
          subtitleText, descriptionText, valueText, labelText, hintText, statusText, footerText,
          mainSwitch, saveButton, notifySwitch, soundSwitch, resetButton, backButton, nextButton,
          helpButton, versionText, extraLayout, nameInput, emailInput, infoText, option1CheckBox,
          option2CheckBox, option3CheckBox, option4CheckBox, option5CheckBox, option6CheckBox,
          option7CheckBox, option8CheckBox, editButton, autoSwitch, clearButton, refreshButton,
          syncButton, shareButton, exportButton, importButton, logoutButton, loginButton,
          signupButton, tokenInput, openButton, closeButton, pauseButton, playButton, stopButton,
          passwordInput, confirmButton, dismissButton, applyButton, undoButton, noteEditText,
          darkModeSwitch, uploadButton, vibrateSwitch, captionText, urlEditText, downloadButton,
          retryButton, errorText, moreButton, lessButton, lockSwitch, dividerView, spacerView,
          topButton, bottomButton, leftButton, rightButton, upButton, downButton, homeButton,
          footnoteText);
    }
    // Reached only through a break, with id holding the failed lookup's id. The local String can
    // share the name missingId with the block label because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the int id into its full resource name for a
    // readable message, and it throws Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws a NullPointerException carrying the resource name. With text_title missing,
    // for example, the message is "Missing required view with ID: " followed by the full resource
    // name of text_title, so the failing view can be found in the layout without decoding an int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
