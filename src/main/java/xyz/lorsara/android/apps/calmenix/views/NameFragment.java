/*
 * Shows a form for entering a name with its gender, origin tags and a new meaning, and records it
 * through the application's Controller. An argument chooses between two modes. In new-name mode,
 * typing a name looks up any known entry and shows its meaning and gender. In your-name mode, the
 * user's own name is loaded from the controller and locked. The gender toggle, the tag picker and
 * the two text fields each feed state that submitName reads when Save is pressed. Saving runs only
 * after validateInputs passes, then clears the inputs and pops this fragment off the back stack.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import model.Gender;
import model.NameEntry;
import model.UserProfile;

import pickers.OptionDialogFragment;
import pickers.TagPicker;
import pickers.TagSelectionListener;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

public class NameFragment extends Fragment
    implements Toolbar.OnMenuItemClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
        View.OnClickListener, TagSelectionListener {

  /**
   * Set from the isFromNewName argument in onCreateView. True keeps the name field editable and
   * enables the lookup on focus loss or Done; false loads and locks the user's own name.
   */
  public boolean newNameMode = true; // either new name or your name fragment

  public EditText nameEditText;
  public MaterialButtonToggleGroup genderToggle;
  public MaterialButton originButton;
  public EditText existingMeaningEditText;
  public EditText newMeaningEditText;
  public MaterialButton saveButton;
  /**
   * Follows the checked gender button through onButtonChecked and is copied into the entry built
   * by submitName. It stays All until a button is checked or a profile is loaded.
   */
  public Gender gender = Gender.All;
  /**
   * Passed to the tag picker as the current selection and into the saved entry;
   * onDialogPositiveClick replaces the whole list rather than editing it.
   */
  public List<Integer> tagIds = new ArrayList<>();
  
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    FirebaseCrashlytics.getInstance().log("NameFragment.onCreateView.entry");

    View nameView = inflater.inflate(R.layout.fragment_name, container, false);

    TextView tvHeader = nameView.findViewById(R.id.fn_tv_header);

    nameEditText = nameView.findViewById(R.id.fn_et_name);
    RelativeLayout genderContainer = nameView.findViewById(R.id.fn_gender_toggle);
    // The toggle group is taken as the first child of the container, so this cast depends on the
    // layout keeping it in that position.
    genderToggle = (MaterialButtonToggleGroup) genderContainer.getChildAt(0);
    // Registered before the mode branch below, so the check calls made by showExistingMeaning also
    // flow back into the gender field.
    genderToggle.addOnButtonCheckedListener(this);
    originButton = nameView.findViewById(R.id.fn_btn_origin);
    existingMeaningEditText = nameView.findViewById(R.id.fn_et_name_existing_meaning);
    newMeaningEditText = nameView.findViewById(R.id.fn_et_name_new_meaning);
    saveButton = nameView.findViewById(R.id.fn_btn_save_name);

    existingMeaningEditText.setEnabled(false);
    existingMeaningEditText.setFocusable(false);
    originButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);

    // requireArguments throws if the fragment was created without a Bundle; a Bundle lacking the
    // key falls back to new-name mode.
    newNameMode = requireArguments().getBoolean("isFromNewName", true);
    if (newNameMode) {
      getActivity().setTitle(R.string.fn_activity_title_new);
      tvHeader.setText(R.string.fn_activity_header1);
      existingMeaningEditText.setText(R.string.fn_label_name_existing_meaning_msg1);
      nameEditText.requestFocus();
    } else {
      getActivity().setTitle(R.string.fn_activity_title_your);
      tvHeader.setText(R.string.fn_activity_header2);
      Controller controller = (Controller) getContext().getApplicationContext();
      UserProfile personName = controller.getPersonName();
      gender = personName.getGender();
      tagIds = personName.getTagIds();
      nameEditText.setText(personName.getName());
      nameEditText.setEnabled(false);
      nameEditText.setFocusable(false);
      // Fills the meaning and checks the profile's gender button. Both lookup listeners below test
      // newNameMode, so they do nothing in this mode.
      showExistingMeaning(personName.getMeaning(), personName.getGender());
      newMeaningEditText.requestFocus();
    }

    nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        // Only loss of focus in new-name mode triggers the lookup. A name the controller doesn't
        // know shows the second placeholder message and re-checks the current gender, e.g. typing
        // an unknown name while Girl is checked leaves Girl checked.
        if (!hasFocus && newNameMode) {
          Controller controller = (Controller) getContext().getApplicationContext();
          String name = nameEditText.getText().toString();
          NameEntry knownNameEntry = controller.findName(name);
          if (knownNameEntry != null) {
            showExistingMeaning(knownNameEntry.getMeaning(), knownNameEntry.getGender());
          } else {
            showExistingMeaning("", gender);
          }
        }
      }
    });

    nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
        // Pressing Done runs the same lookup as losing focus and returns true to consume the
        // action. Any other action, or your-name mode, returns false and leaves the default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE && newNameMode) {
          Controller controller = (Controller) getContext().getApplicationContext();
          String name = nameEditText.getText().toString();
          NameEntry knownNameEntry = controller.findName(name);
          if (knownNameEntry != null) {
            showExistingMeaning(knownNameEntry.getMeaning(), knownNameEntry.getGender());
          } else {
            showExistingMeaning("", gender);
          }
          return true;
        }
        return false;
      }
    });

    // Keeps the keyboard from opening automatically even though a field has just requested focus.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    ActionBar actionBar = activity.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    FirebaseCrashlytics.getInstance().log("NameFragment.onCreateView.exit");

    return nameView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirebaseCrashlytics.getInstance().log("NameFragment.onCreate");
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return false;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FirebaseCrashlytics.getInstance().log("NameFragment.onActivityCreated.entry");
    FirebaseCrashlytics.getInstance().log("NameFragment.onActivityCreated.exit");
  }

  @Override
  public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
    // Unchecking events are ignored, so the clearChecked in showExistingMeaning leaves gender as
    // is until the following check call sets it. Ids other than the three toggles also change
    // nothing.
    if (isChecked) {
      switch (checkedId) {
        case R.id.toggle_gender_all:
          gender = Gender.All;
          break;
        case R.id.toggle_gender_boy:
          gender = Gender.Boy;
          break;
        case R.id.toggle_gender_girl:
          gender = Gender.Girl;
          break;
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.fn_btn_origin) {
      FirebaseCrashlytics.getInstance().log("NameFragment.onClick1");
      TagPicker picker = new TagPicker(getContext());
      FirebaseCrashlytics.getInstance().log("NameFragment.onClick2");
      // The picker reports back through onDialogPositiveClick or onDialogNegativeClick on this
      // fragment.
      picker.show(this, tagIds);
      FirebaseCrashlytics.getInstance().log("NameFragment.onClick3");
    } else if (v.getId() == R.id.fn_btn_save_name) {
      // submitName runs only when validation passes and returns true in every case, so validation
      // alone decides whether the form is cleared and closed.
      if (validateInputs() && submitName()) {
        Toast.makeText(getContext(), R.string.fn_toast_publish1, Toast.LENGTH_LONG).show();
        clearInputs();
        // After popping, the up arrow enabled in onCreateView is hidden again and the title is
        // blanked.
        getFragmentManager().popBackStack();

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        activity.setTitle("");
      }
    }
  }

  @Override
  public void onDialogPositiveClick(OptionDialogFragment origin, List<Integer> selectedTagIds) {
      // An empty selection is ignored, so confirming with nothing chosen keeps the previous tags
      // rather than clearing them.
      if (origin instanceof TagPicker && !selectedTagIds.isEmpty()) {
        tagIds = selectedTagIds;
      }
  }

  @Override
  public void onDialogNegativeClick(OptionDialogFragment origin, List<Integer> selectedTagIds) {
  }

  public final boolean submitName() {
    Controller controller = (Controller) getContext().getApplicationContext();
    String name = nameEditText.getText().toString();
    List<Integer> childIds = new ArrayList<>();
    String meaning = newMeaningEditText.getText().toString();
    // Only the name, gender, tags and new meaning come from the form, with an empty child list;
    // the other arguments are fixed literals.
    NameEntry entry = new NameEntry("0", name, gender, 0L, 0L, 0, tagIds, childIds, meaning);
    // The second argument is 1 in new-name mode and 2 in your-name mode.
    controller.recordNameBorn(entry, this.newNameMode ? 1 : 2);
    Toast.makeText(getContext(), R.string.fn_toast_publish1, Toast.LENGTH_LONG).show();
    return true;
  }

  public final void clearInputs() {
    // In your-name mode the locked name stays. Only new-name mode empties the name, refocuses it
    // and restores the first placeholder text.
    if (newNameMode) {
      nameEditText.getText().clear();
      nameEditText.requestFocus();
      existingMeaningEditText.setText(R.string.fn_label_name_existing_meaning_msg1);
    }
    newMeaningEditText.getText().clear();
  }

  public final boolean validateInputs() {
    // Earlier errors are cleared first, so a field fixed since the last attempt no longer shows
    // one.
    nameEditText.setError(null);
    newMeaningEditText.setError(null);

    String name = nameEditText.getText().toString();
    String meaning = newMeaningEditText.getText().toString();

    // Name is checked before meaning, and only the first empty field is flagged and focused; with
    // both empty, only the name field gets the error.
    if (TextUtils.isEmpty(name)) {
      nameEditText.setError(getString(R.string.fn_error_field_required));
      nameEditText.requestFocus();
     } else if (TextUtils.isEmpty(meaning)) {
      newMeaningEditText.setError(getString(R.string.fn_error_field_required));
      newMeaningEditText.requestFocus();
    } else {
      return true;
    }

    return false;
  }

  public void showExistingMeaning(String meaning, Gender gender) {
    // An empty or null meaning shows the second placeholder message instead.
    if (!TextUtils.isEmpty(meaning)) {
      existingMeaningEditText.setText(meaning);
    } else {
      existingMeaningEditText.setText(R.string.fn_label_name_existing_meaning_msg2);
    }

    // Clearing first leaves no button checked if gender is none of the three handled values. Each
    // check call also reaches onButtonChecked, which updates the gender field.
    genderToggle.clearChecked();
    if (gender == Gender.All) {
      genderToggle.check(R.id.toggle_gender_all);
    } else if (gender == Gender.Boy) {
      genderToggle.check(R.id.toggle_gender_boy);
    } else if (gender == Gender.Girl) {
      genderToggle.check(R.id.toggle_gender_girl);
    }
  }
}
