/*
 * Singleton ObjectEncoder for five fields, inferenceCommonLogEvent, options,
 * modelInitializationMs, confidenceThreshold and imageInfo, tagged 1 to 5. The static block chains
 * them in that order. Each FieldEncoding.addPropertyAndNext call pairs the current builder with
 * its tag and returns a builder for the next name, and addPropertyAndBuild finishes with
 * imageInfo.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class InferenceLogEncoder implements ObjectEncoder {
   /**
    * Set before the static block, because static initializers run in textual order.
    */
   public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
      ActionRunner inferenceCommonLogEventTag = new ActionRunner(5);
      inferenceCommonLogEventTag.tag = 1;
      com.google.android.gms.internal.auth.m_2 optionsBuilder = FieldEncoding.addPropertyAndNext(inferenceCommonLogEventTag, inferenceCommonLogEventBuilder, "options");
      ActionRunner optionsTag = new ActionRunner(5);
      optionsTag.tag = 2;
      com.google.android.gms.internal.auth.m_2 modelInitializationMsBuilder = FieldEncoding.addPropertyAndNext(optionsTag, optionsBuilder, "modelInitializationMs");
      ActionRunner modelInitializationMsTag = new ActionRunner(5);
      modelInitializationMsTag.tag = 3;
      // The chain is strictly linear: every builder is consumed by the next call, so a field
      // cannot be placed elsewhere without rethreading the variables around it.
      com.google.android.gms.internal.auth.m_2 confidenceThresholdBuilder = FieldEncoding.addPropertyAndNext(modelInitializationMsTag, modelInitializationMsBuilder, "confidenceThreshold");
      ActionRunner confidenceThresholdTag = new ActionRunner(5);
      confidenceThresholdTag.tag = 4;
      com.google.android.gms.internal.auth.m_2 imageInfoBuilder = FieldEncoding.addPropertyAndNext(confidenceThresholdTag, confidenceThresholdBuilder, "imageInfo");
      ActionRunner imageInfoTag = new ActionRunner(5);
      imageInfoTag.tag = 5;
      FieldEncoding.addPropertyAndBuild(imageInfoTag, imageInfoBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // A context of another type fails at this cast with ClassCastException.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
