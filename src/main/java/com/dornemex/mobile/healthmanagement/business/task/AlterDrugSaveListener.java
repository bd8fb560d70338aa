/*
 * Click handler that returns the edited drug to the caller of AlterDrugActivity: it packs the
 * prescription drug id and the displayed field values into an Intent, sets it as an OK result,
 * shows a toast and finishes the activity.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AlterDrugSaveListener implements View.OnClickListener {
    final AlterDrugActivity activity;

    AlterDrugSaveListener(AlterDrugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("preScriptionDrugId", activity.drug.getPreScriptionDrugId());
        // each displayed value carries a unit suffix that is cut off before returning it
        String dosage = activity.txt_alterdrug_dosage.getText().toString();
        // Drops the last two characters of the shown dosage, e.g. text of length 6 keeps its first
        // 4; text under two characters makes substring throw StringIndexOutOfBoundsException.
        intent.putExtra("dosage", dosage.substring(0, dosage.length() - 2));
        String freq = activity.txt_alterdrug_freq.getText().toString();
        // Frequency text loses three trailing characters and days text one, so each must be at
        // least that long.
        intent.putExtra("freq", freq.substring(0, freq.length() - 3));
        String days = activity.txt_alterdrug_days.getText().toString();
        intent.putExtra("days", days.substring(0, days.length() - 1));
        // Usage is stored as the CharSequence from getText, unlike the other fields, which are
        // converted to String first.
        intent.putExtra("usage", activity.txt_alterdrug_usage.getText());
        intent.putExtra("mark", activity.edt_drug_test.getText().toString());
        // The result must be set before finish() so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.showToast("保存成功");
        activity.finish();
    }
}
