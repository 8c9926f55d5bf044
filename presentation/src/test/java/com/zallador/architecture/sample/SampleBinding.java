/*
 * A hand-written view binding for R.layout.sample, whose root must be a TextView for the cast in
 * inflate to succeed.
 */
package com.zallador.architecture.sample;

import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** What Android's view binding generates for res/layout/sample.xml. */
public final class SampleBinding implements ViewBinding {
  private final TextView rootView;

  private SampleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SampleBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root stays detached until the activity adds it;
    // ActivityTest expects it under the content view.
    return new SampleBinding((TextView) inflater.inflate(R.layout.sample, null, false));
  }
}
