/*
 * Full-screen translucent dialog for editing a StickerTextView's text. The constructor inflates
 * the layout and wires the buttons through intiView. setUpdateText then binds a target sticker and
 * preloads its text into the field. The set button runs textud, which writes the trimmed text back
 * to the sticker, stores it in the "TextViewData" preferences under the key GetSharepreFerenceName
 * reads, hides the keyboard and dismisses. The cancel button, a back press and onStop each hide
 * the keyboard and dismiss without changing the sticker.
 */
package com.dalladex.gridstyle.StickerClasses;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dalladex.gridstyle.R;

public class DialogView_Window extends Dialog {

    /**
     * Sticker being edited, bound by setUpdateText. textud dereferences it, so setUpdateText must
     * run before the set button can be tapped.
     */
    public StickerTextView updatedTextview;
    public ImageButton cancelButton,setTextButton;
    /**
     * Preferences file name shared by the read and write methods, so both use the same store.
     */
    public String prefsName = "TextViewData";
    public EditText editText;
    public InputMethodManager inputMethodManager;

    public DialogView_Window(@NonNull Context context) {
        super(context,android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs in the constructor, so the buttons and edit field exist as soon as the dialog is
        // created.
        intiView();
    }


        public String GetSharepreFerenceName()
        {
            //fetch the data from SharedPreference
            SharedPreferences prefs = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Null is the default, so this returns null until ShredPreferenceName has stored a
            // value.
            String checkIfisTextUpdate = prefs.getString("isCommingfromPreviousActivity", null);
            System.out.println("!!!!!!!!!!!!! checkFirst " + checkIfisTextUpdate);
            return checkIfisTextUpdate;
        }

        // Hides the soft keyboard
        public void InvisibleSoftKeyBoard()
            {
                // With no focused view there is no window token to use, so the keyboard is left
                // alone.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            //set Data on SharedPrefence
            public void ShredPreferenceName(String data)
        {
            SharedPreferences saredPrefrence = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = saredPrefrence.edit();
            // Same key GetSharepreFerenceName reads, so the last saved dialog text can be read
            // back later.
            editor.putString("isCommingfromPreviousActivity", data);
            editor.apply();
            editor.commit();
        }

        //dialog View initilazation
        public void intiView() {

            setContentView(R.layout.dialog);
            cancelButton = findViewById(R.id.cancel_dialog);
            setTextButton = findViewById(R.id.setText_inStickerView);
            editText = findViewById(R.id.textEdit_update);

            if(editText.getText()==null) {
                editText.setText("Double tap to edit");
            }
            // Puts the cursor after any existing text rather than at the start.
            editText.setSelection(editText.getText().length());


        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View f, final boolean hasFocus) {
                // Posting defers the keyboard request until the edit field has handled the focus
                // change. It runs on every focus change, gaining or losing, because hasFocus is
                // not checked.
                editText.post(new Runnable() {

                    @Override
                    public void run() {

                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        // For bringing back the cursor if it was gone.
                        editText.requestFocus();
                        editText.setPressed(true);

                    }
                });

            }

        });
            editText.requestFocus();
        setTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textud();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the field so a later opening starts empty unless setUpdateText refills
                // it. Nothing is saved to the sticker or the preferences.
                editText.setText(null);
                InvisibleSoftKeyBoard();
                dismiss();

            }
        });

    }

    //if activity window stop dialog must be ensure to Dismiss
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //Check Dialog Clear or not
        if(this.isShowing()){
            dismiss();
        }
        // The keyboard is hidden and the dialog dismissed even after the super call has already
        // closed it.
        InvisibleSoftKeyBoard();
        DialogView_Window.this.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog closes, and its keyboard is hidden, whenever it is stopped, so it is not left
        // open behind a stopped window.
        InvisibleSoftKeyBoard();
        DialogView_Window.this.dismiss();
    }

    @RequiresApi(api = 21)
    public void setUpdateText(StickerTextView stickerTextView) {


        updatedTextview = stickerTextView;
        System.out.println("############ stickerTextView .getText " +stickerTextView .getText());
        // The placeholder text is not copied into the field. A sticker showing "Hello" fills the
        // field with "Hello", while one showing the placeholder leaves the field as it was.
        if(!(stickerTextView.getText().equals("Double tap to edit"))) {
            editText.setText(stickerTextView.getText());
        }

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only logs the keyboard state and has no effect on behavior.
        if (inputMethodManager.isAcceptingText()){
            System.out.println("Software Keyboard was shown");
        } else {
            System.out.println("Software Keyboard was not shown");
        }

        editText.setSelection(editText.getText().length());

        // Replaces the focus listener set in intiView. This version reuses the InputMethodManager
        // fetched above instead of fetching it again.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View f, final boolean hasFocus) {
                editText.post(new Runnable() {

                    @Override
                    public void run() {

                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                        inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        // For bringing back the cursor if it was gone.
                        editText.requestFocus();
                        editText.setPressed(true);
                    }
                });

            }

        });
    }


    public void textud() {


        // Trimming makes whitespace-only input count as empty. For example, "  hi " becomes "hi".
        String getDialogText = editText.getText().toString().trim();


        // With empty input, a sticker that already has text keeps it and an empty string is
        // stored. A sticker with empty text is reset to the placeholder, and the placeholder is
        // stored.
        if (getDialogText.isEmpty()) {
            System.out.println("############# getDialogText isEmpty " + getDialogText);
            if (updatedTextview.equals("Double tap to edit")) {
                System.out.println("############# updatedTextview  " + updatedTextview);
            }
            else if (updatedTextview.getText().isEmpty()) {

                updatedTextview.setText("Double tap to edit");
                getDialogText = "Double tap to edit";
            }
        }
        else {
            System.out.println("############# !!!!!!updatedTextview  " + updatedTextview);

            updatedTextview.setText(getDialogText);
        }

        // The stored value is the final string chosen above, which can be empty.
        ShredPreferenceName(getDialogText);
        InvisibleSoftKeyBoard();
        DialogView_Window.this.dismiss();
        // Cleared after dismissing, so the next opening starts with an empty field.
        editText.setText(null);
    }

}
