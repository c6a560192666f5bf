package com.beldetec.goldbirdmanager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  private View viewImageViewAction;

  private View viewTextViewAction;

  private View viewTextViewA;

  private View viewTextViewB;

  private View viewTextViewC;

  private View viewTextViewD;

  private View viewTextViewE;

  private View viewTextViewF;

  private View viewTextViewG;

  private View viewTextViewH;

  private View viewTextViewI;

  private View viewTextViewJ;

  private View viewTextViewK;

  private View viewTextViewL;

  private View viewTextViewM;

  private View viewTextViewN;

  private View viewTextViewO;

  private View viewTextViewP;

  private View viewTextViewQ;

  private View viewTextViewR;

  private View viewTextViewS;

  private View viewTextViewT;

  private View viewTextViewU;

  private View viewTextViewV;

  private View viewTextViewW;

  private View viewTextViewX;

  private View viewTextViewY;

  private View viewTextViewZ;

  private View viewTextViewSymbol;

  public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_action, "method 'onViewClicked'");
    viewImageViewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_action, "method 'onViewClicked'");
    viewTextViewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_A, "method 'onViewClicked'");
    viewTextViewA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_B, "method 'onViewClicked'");
    viewTextViewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_C, "method 'onViewClicked'");
    viewTextViewC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_D, "method 'onViewClicked'");
    viewTextViewD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_E, "method 'onViewClicked'");
    viewTextViewE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_F, "method 'onViewClicked'");
    viewTextViewF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_G, "method 'onViewClicked'");
    viewTextViewG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_H, "method 'onViewClicked'");
    viewTextViewH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_I, "method 'onViewClicked'");
    viewTextViewI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_J, "method 'onViewClicked'");
    viewTextViewJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_K, "method 'onViewClicked'");
    viewTextViewK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_L, "method 'onViewClicked'");
    viewTextViewL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_M, "method 'onViewClicked'");
    viewTextViewM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_N, "method 'onViewClicked'");
    viewTextViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_O, "method 'onViewClicked'");
    viewTextViewO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_P, "method 'onViewClicked'");
    viewTextViewP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Q, "method 'onViewClicked'");
    viewTextViewQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_R, "method 'onViewClicked'");
    viewTextViewR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_S, "method 'onViewClicked'");
    viewTextViewS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_T, "method 'onViewClicked'");
    viewTextViewT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_U, "method 'onViewClicked'");
    viewTextViewU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_V, "method 'onViewClicked'");
    viewTextViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_W, "method 'onViewClicked'");
    viewTextViewW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_X, "method 'onViewClicked'");
    viewTextViewX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Y, "method 'onViewClicked'");
    viewTextViewY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Z, "method 'onViewClicked'");
    viewTextViewZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_symbol, "method 'onViewClicked'");
    viewTextViewSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.editTextSearch = null;

    viewImageViewAction.setOnClickListener(null);
    viewImageViewAction = null;
    viewTextViewAction.setOnClickListener(null);
    viewTextViewAction = null;
    viewTextViewA.setOnClickListener(null);
    viewTextViewA = null;
    viewTextViewB.setOnClickListener(null);
    viewTextViewB = null;
    viewTextViewC.setOnClickListener(null);
    viewTextViewC = null;
    viewTextViewD.setOnClickListener(null);
    viewTextViewD = null;
    viewTextViewE.setOnClickListener(null);
    viewTextViewE = null;
    viewTextViewF.setOnClickListener(null);
    viewTextViewF = null;
    viewTextViewG.setOnClickListener(null);
    viewTextViewG = null;
    viewTextViewH.setOnClickListener(null);
    viewTextViewH = null;
    viewTextViewI.setOnClickListener(null);
    viewTextViewI = null;
    viewTextViewJ.setOnClickListener(null);
    viewTextViewJ = null;
    viewTextViewK.setOnClickListener(null);
    viewTextViewK = null;
    viewTextViewL.setOnClickListener(null);
    viewTextViewL = null;
    viewTextViewM.setOnClickListener(null);
    viewTextViewM = null;
    viewTextViewN.setOnClickListener(null);
    viewTextViewN = null;
    viewTextViewO.setOnClickListener(null);
    viewTextViewO = null;
    viewTextViewP.setOnClickListener(null);
    viewTextViewP = null;
    viewTextViewQ.setOnClickListener(null);
    viewTextViewQ = null;
    viewTextViewR.setOnClickListener(null);
    viewTextViewR = null;
    viewTextViewS.setOnClickListener(null);
    viewTextViewS = null;
    viewTextViewT.setOnClickListener(null);
    viewTextViewT = null;
    viewTextViewU.setOnClickListener(null);
    viewTextViewU = null;
    viewTextViewV.setOnClickListener(null);
    viewTextViewV = null;
    viewTextViewW.setOnClickListener(null);
    viewTextViewW = null;
    viewTextViewX.setOnClickListener(null);
    viewTextViewX = null;
    viewTextViewY.setOnClickListener(null);
    viewTextViewY = null;
    viewTextViewZ.setOnClickListener(null);
    viewTextViewZ = null;
    viewTextViewSymbol.setOnClickListener(null);
    viewTextViewSymbol = null;
  }
}
