/*
 * Coroutine body that puts the text held in an ObjectHolder into the file-name field of a
 * SaveFileBindingBase, then limits that field with the shared AppUtils.inputFilter. create copies
 * the captured binding and holder into a fresh instance for each start, and invoke builds one and
 * runs its body at once.
 */
package app.listeners;

import android.text.InputFilter;
import android.widget.TextView;

import kotlin.ResultKt;

import app.ui.binding.SaveFileBindingBase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import reflection.ObjectHolder;
import kotlin.coroutines.Continuation;
import app.utils.AppUtils;

public final class ApplyInputFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SaveFileBindingBase binding;
   public final ObjectHolder inputText;

   public ApplyInputFilterContinuation(SaveFileBindingBase binding, ObjectHolder inputText, Continuation completion) {
      super(2, completion);
      this.binding = binding;
      this.inputText = inputText;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; only the captured binding, holder and the new completion
      // are carried over.
      return (Continuation)(new ApplyInputFilterContinuation(this.binding, this.inputText, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ApplyInputFilterContinuation continuation = (ApplyInputFilterContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The value from invokeSuspend is dropped and Unit is returned directly. This holds because
      // the body never suspends.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TextView view = this.binding.fileNameInput;
      // The holder's value is cast to CharSequence, so any other type stored there throws
      // ClassCastException on this line.
      Object text = this.inputText.value;
      view.setText((CharSequence)text);
      InputFilter[] filters = new InputFilter[]{AppUtils.inputFilter};
      // setFilters replaces the view's whole filter array, so any filter set on this view before
      // is dropped and only AppUtils.inputFilter remains.
      view.setFilters(filters);
      return Unit.INSTANCE;
   }
}
