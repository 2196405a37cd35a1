/*
 * OutputStream that forwards bytes to one of two targets chosen by the constructor: a
 * FileOutputStream (kind 0) or an okio Buffer (kind 1). Every write goes straight to the target.
 * close does nothing, so closing this wrapper leaves the target open, and flush only reaches the
 * file.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;

public final class PipeOutputStream extends OutputStream {
   public final int kind;
   public final Object target;

   public PipeOutputStream(Buffer buffer) {
      super();
      this.kind = 1;
      this.target = buffer;
   }

   public PipeOutputStream(FileOutputStream stream) {
      super();
      this.kind = 0;
      this.target = stream;
   }

   /**
    * Closing leaves the target usable; whoever owns the FileOutputStream must close it.
    */
   @Override
   public final void close() {
   }

   @Override
   public final void flush() throws IOException {
      // A Buffer holds its bytes in memory, so only the file form has anything to flush.
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((FileOutputStream)target).flush();
         return;
      default:
      }
   }

   /**
    * Only the buffer form has its own description: the buffer's text followed by
    * ".outputStream()".
    */
   @Override
   public final String toString() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 1:
         StringBuilder text = new StringBuilder();
         text.append((Buffer)target);
         text.append(".outputStream()");
         return text.toString();
      default:
         return super.toString();
      }
   }

   @Override
   public final void write(int value) throws IOException {
      Object target = this.target;
      switch(this.kind) {
      case 0:
         ((FileOutputStream)target).write(value);
         return;
      default:
         Buffer buffer = (Buffer)target;
         // writeByte keeps the low 8 bits of the int, as OutputStream.write(int) requires, so
         // 0x1FF writes 0xFF.
         buffer.writeByte(value);
      }
   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(bytes, "b");
         ((FileOutputStream)this.target).write(bytes);
         return;
      default:
         // For the buffer, OutputStream.write(byte[]) calls write(bytes, 0, bytes.length), which
         // reaches the buffer branch below.
         super.write(bytes);
      }
   }

   @Override
   public final void write(byte[] bytes, int offset, int count) throws IOException {
      Object target = this.target;
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(bytes, "bytes");
         ((FileOutputStream)target).write(bytes, offset, count);
         return;
      default:
         Intrinsics.checkNotNullParameter(bytes, "data");
         Buffer buffer = (Buffer)target;
         buffer.write(bytes, offset, count);
      }
   }
}
