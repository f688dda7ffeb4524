/*
 * Collects the logo text and passes it under TEXT_KEY to EasyLogoActivity once it is non-empty
 * after trimming and short enough.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.AppConstants;

public class EasyTextActivity extends AppCompatActivity
{
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_text);

        editText = findViewById(R.id.user_text);
    }

    /**
     * Empty input, also once the trailing space is removed, does nothing. Only one trailing space
     * is removed, so "ab  " becomes "ab ". Up to 15 characters, inclusive, are accepted.
     */
    public void nextFunc(View view)
    {
        if (editText.length() > 0)
        {
            // The last character is turned into a one-character String so it can be compared with
            // a space.
            String s = editText.getText().charAt(editText.length() - 1) + "";

            if (s.equals(" "))
            {
                String s1 = editText.getText().toString();
                // setText changes the field itself, so the user also sees the trimmed text.
                editText.setText(s1.substring(0, s1.length() - 1));
            }

            // A lone space, " ", becomes empty here and nothing is sent.
            if (editText.length() == 0)
                return;

            if (editText.length() <= 15)
            {
                Intent intent = new Intent(EasyTextActivity.this, EasyLogoActivity.class);
                intent.putExtra(AppConstants.TEXT_KEY, editText.getText().toString());
                startActivity(intent);
            }
            else
            {
                Toast.makeText(this, "Text length should be less than 15", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
