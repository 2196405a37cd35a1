/*
 * Singleton ObjectEncoder for a four-field record: inferenceCommonLogEvent, options,
 * identifyLanguageResult and identifyPossibleLanguagesResult, tagged 1 through 4 in that order.
 * The static block threads one builder into the next. Each FieldEncoding.addPropertyAndNext call
 * closes the current field with its tag and opens the following name, and addPropertyAndBuild
 * closes the last.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class IdentifyLanguageEncoder implements ObjectEncoder {
   public static final IdentifyLanguageEncoder INSTANCE = new IdentifyLanguageEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
      // Every tag holder is an ActionRunner constructed with 5, and only the assigned tag varies
      // between fields.
      ActionRunner inferenceCommonLogEventTag = new ActionRunner(5);
      inferenceCommonLogEventTag.tag = 1;
      com.google.android.gms.internal.auth.m_2 optionsBuilder = FieldEncoding.addPropertyAndNext(inferenceCommonLogEventTag, inferenceCommonLogEventBuilder, "options");
      ActionRunner optionsTag = new ActionRunner(5);
      optionsTag.tag = 2;
      com.google.android.gms.internal.auth.m_2 identifyLanguageResultBuilder = FieldEncoding.addPropertyAndNext(optionsTag, optionsBuilder, "identifyLanguageResult");
      ActionRunner identifyLanguageResultTag = new ActionRunner(5);
      identifyLanguageResultTag.tag = 3;
      com.google.android.gms.internal.auth.m_2 identifyPossibleLanguagesResultBuilder = FieldEncoding.addPropertyAndNext(identifyLanguageResultTag, identifyLanguageResultBuilder, "identifyPossibleLanguagesResult");
      ActionRunner identifyPossibleLanguagesResultTag = new ActionRunner(5);
      identifyPossibleLanguagesResultTag.tag = 4;
      FieldEncoding.addPropertyAndBuild(identifyPossibleLanguagesResultTag, identifyPossibleLanguagesResultBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // The cast runs before the throw, so a wrong context type raises ClassCastException instead.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
