/*
 * Dialog that asks the user to accept the user agreement and the privacy policy. The two text
 * links open the agreement and policy screens while the dialog stays up. Agreeing stores the
 * acceptance in shared preferences and closes the dialog. Disagreeing closes it and finishes the
 * host activity.
 */
package com.beldetec.goldbirdmanager.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.DealActivity;
import com.beldetec.goldbirdmanager.activity.PolicyActivity;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

/**
 * 首次启动时的用户协议与隐私政策确认
 */
public class DealAndPolicyDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_deal_and_policy, container, false);
        view.findViewById(R.id.textView_deal).setOnClickListener(this);
        view.findViewById(R.id.textView_policy).setOnClickListener(this);
        view.findViewById(R.id.button_agree).setOnClickListener(this);
        view.findViewById(R.id.button_disagree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.textView_deal:
                startActivity(new Intent(getActivity(), DealActivity.class));
                break;
            case R.id.textView_policy:
                startActivity(new Intent(getActivity(), PolicyActivity.class));
                break;
            case R.id.button_agree:
                // Only this branch stores acceptance; the disagree branch writes nothing, so the
                // stored value stays as it was.
                SharedPreferencesUtil.setAgreeDealAndPolicy(true);
                dismiss();
                break;
            case R.id.button_disagree:
                dismiss();
                getActivity().finish();
                break;
        }
    }
}
