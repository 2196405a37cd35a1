/*
 * Handles clicks for a SupportDialog, and the int mode picks the action. Mode 0 just dismisses the
 * dialog. Any other mode trims the input field text and checks connectivity, then dismisses the
 * dialog and passes a device-stamped message to the dialog's listener. Empty input or no
 * connection instead shows a snackbar on the binding root and leaves the dialog open.
 */
package gd;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;

import je.l_2;

import databinding.HomeBinding;

import kotlin.text.StringsKt;

import app.utils.AppUtils;

public final class FeedbackClickListener implements View.OnClickListener {

	public final int mode;

	public final SupportDialog dialog;

	public FeedbackClickListener( SupportDialog dialog, int mode ) {

		this.mode = mode;

		this.dialog = dialog;
	}

	@Override public void onClick( View v ) {

		// Only 0 is matched on its own, so every other value, not just 1, runs the send path.
		switch( mode ) {

			case 0: {

				SupportDialog dialog = this.dialog;

				Intrinsics.checkNotNullParameter( dialog, "this$0" );

				dialog.dismiss();

				return;
			}

			default: {

				SupportDialog dialog = this.dialog;

				Intrinsics.checkNotNullParameter( dialog, "this$0" );

				Editable text = dialog.binding.inputField.getText();

				// Input of only whitespace trims to empty and is rejected, and a null Editable is
				// rejected the same way.
				CharSequence charSequence = text != null ? StringsKt.trim( text ) : null;

				Context context = dialog.getContext();

				if( charSequence != null && charSequence.length() != 0 ) {

					// Connectivity is checked before dismissal, so an offline user keeps the
					// dialog open with the typed text intact.
					if( !dialog.mNetworkHelper.isConnected() ) {

						View rootView = dialog.binding.root;

						Intrinsics.checkNotNullExpressionValue( rootView, "getRoot(...)" );

						String string = context.getString( R.string.message_no_internet );

						Intrinsics.checkNotNullExpressionValue( string, "getString(...)" );

						dialog.showSnackbar( rootView, string );

						return;
					}

					Intrinsics.checkNotNull( v );

					AppUtils.hideKeyboard( context, v );

					dialog.dismiss();

					String release = Build.VERSION.RELEASE;

					String brand = Build.BRAND;

					String model = Build.MODEL;

					// The untrimmed text is read again here. For release "13" the body is "Android
					// 13", a newline, "Version 3.0", a blank line, the raw input, a blank line,
					// then "Sent from" with brand and model.
					String message = "Android " + release + "\nVersion 3.0" + "\n\n" +
							dialog.binding.inputField.getText() + "\n\nSent from " + brand + " " + model;

					l_2 dialogInteractionListener = dialog.getMListener();

					// With no listener the message is dropped, and the dialog has already closed
					// by then.
					if( dialogInteractionListener != null ) {

						dialogInteractionListener.j( message );
					}

					return;
				}

				// Reached only when the trimmed input is null or empty.
				HomeBinding binding = dialog.binding;

				if( binding == null ) {

					Intrinsics.throwUninitializedPropertyAccessException( "binding" );

					throw null;
				}

				View rootView = binding.root;

				Intrinsics.checkNotNullExpressionValue( rootView, "getRoot(...)" );

				String string = context.getString( R.string.message_enter_your_query );

				Intrinsics.checkNotNullExpressionValue( string, "getString(...)" );

				dialog.showSnackbar( rootView, string );

				return;
			}
		}
	}
}
