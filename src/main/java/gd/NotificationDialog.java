/*
 * Shows a centered, cancelable dialog with a title and a message. The constructor only stores the
 * two strings, and the views are inflated and filled in onCreate, so binding stays null until the
 * dialog is first created. The action button gets a listener built with this dialog.
 */
package gd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.datepicker.l_2;
import com.ralvalin.quick_scan.R;

import app.ui.binding.FooterBinding;

import bindings.BinderMapperHolder;
import bindings.HomeBinding;

public final class NotificationDialog extends Dialog {

	public static final int DEFAULT_STATE = 0;

	public final String title;

	public final String message;

	public FooterBinding binding;

	public NotificationDialog( Context context, String title, String message ) {

		super( context );

		Intrinsics.checkNotNullParameter( context, "context" );

		this.title = title;

		this.message = message;
	}

	@Override public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );

		// Must come before setContentView, because Android only accepts window feature requests
		// before content is added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		Window window = getWindow();

		if( window != null ) {

			window.setGravity( Gravity.CENTER );

			// A transparent window background lets the inflated layout set the dialog's visible
			// shape.
			window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
		}

		LayoutInflater inflater = getLayoutInflater();

		int bindingId = FooterBinding.ID;

		DataBinderMapperImpl mapper = BinderMapperHolder.mapper;

		// The layout is inflated with no parent, and the cast throws ClassCastException if the
		// result is not a FooterBinding.
		binding = (FooterBinding) HomeBinding.inflate( inflater, R.layout.dialog_notification, null );

		Intrinsics.checkNotNullExpressionValue( binding, "inflate(...)" );

		setContentView( binding.root );

		setCancelable( true );

		// Both a touch outside the dialog and the back key dismiss it.
		setCanceledOnTouchOutside( true );

		binding.titleView.setText( title );

		binding.descriptionView.setText( message );

		binding.actionButton.setOnClickListener( new l_2( 9, this ) );
	}
}
