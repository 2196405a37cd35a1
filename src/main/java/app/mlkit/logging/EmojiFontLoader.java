/*
 * Locates an emoji font and parses its metadata. create queries services for the LOAD_EMOJI_FONT
 * action, keeps the first system-app provider, and turns it into a FontRequest wrapped in an
 * EmojiCompatConfig, or null when any step finds nothing. readMetadata walks the font's OpenType
 * table directory to the meta table, then to the emoji data map, and returns an EmojiMetadata
 * aimed at that entry's root table.
 */
package app.mlkit.logging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.core.util.Preconditions;
import app.wrapper.MultiTypeAdapter;
import emoji.EmojiCompatConfig;
import emoji.EmojiCompatFactory;
import emoji.MetadataReader;
import androidx.core.provider.FontRequest;
import metadata.EmojiMetadata;
import packagequery.PackageQueryHelper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

public abstract class EmojiFontLoader {
   public static EmojiCompatConfig create(Context context) {
      MultiTypeAdapter helper = new MultiTypeAdapter();
      PackageManager packageManager = context.getPackageManager();
      // A null PackageManager throws NullPointerException with this message before any query is
      // made.
      Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
      Iterator iterator = ((PackageQueryHelper)helper.queryHelper).queryServices(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT")).iterator();

      ProviderInfo providerInfo;
      // Take the first provider that belongs to a system application.
      while(true) {
         if (iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
            providerInfo = ((PackageQueryHelper)helper.queryHelper).resolveProvider(resolveInfo);
            // A null provider or applicationInfo is skipped like a non-system one, and flags bit 1
            // is ApplicationInfo.FLAG_SYSTEM. Because continue re-tests hasNext, running out of
            // entries leaves providerInfo null.
            if (providerInfo == null || providerInfo.applicationInfo == null || (providerInfo.applicationInfo.flags & 1) != 1) {
               continue;
            }
         } else {
            providerInfo = null;
         }
         break;
      }

      FontRequest fontRequest;
      if (providerInfo != null) {
         try {
            fontRequest = helper.buildFontRequest(providerInfo, packageManager);
         } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged as a severe failure and treated like having no provider,
            // so create returns null rather than throwing.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            fontRequest = null;
         }
      } else {
         fontRequest = null;
      }

      EmojiCompatConfig config;
      if (fontRequest != null) {
         config = new EmojiCompatConfig(new EmojiCompatFactory(context, fontRequest));
      } else {
         config = null;
      }

      return config;
   }

   public static EmojiMetadata readMetadata(MappedByteBuffer buffer) throws IOException {
      // duplicate shares the bytes but has its own position, so the caller's buffer position is
      // untouched. It also starts big-endian, matching the font header fields read first.
      ByteBuffer duplicate = buffer.duplicate();
      MetadataReader reader = new MetadataReader(0, duplicate);
      reader.advance(4);
      ByteBuffer data = reader.buffer;
      int tableCount = data.getShort() & '\uffff';
      if (tableCount <= 100) {
         reader.advance(6);
         long metaOffset = -1L;

         // Look for the 'meta' table.
         for(int index = 0; index < tableCount; ++index) {
            int tag = data.getInt();
            reader.advance(4);
            // Masking with 0xFFFFFFFF reads the offset as unsigned, so an int of -1 becomes
            // 4294967295.
            long offset = (long)data.getInt() & 4294967295L;
            reader.advance(4);
            if (1835365473 == tag) {
               metaOffset = offset;
               break;
            }
         }

         if (metaOffset != -1L) {
            long position = data.position();
            // Table offsets count from the file start, so the skip is relative. For example, with
            // the position at 60 after the records and metaOffset 300, this skips 240 bytes.
            reader.advance((int)(metaOffset - position));
            reader.advance(12);
            long listCount = (long)data.getInt() & 4294967295L;

            // Look for the 'Emji' or 'emji' entry.
            for(int index = 0; (long)index < listCount; ++index) {
               int tag = data.getInt();
               long offset = (long)data.getInt() & 4294967295L;
               data.getInt();
               if (1164798569 == tag || 1701669481 == tag) {
                  ((Buffer)duplicate).position((int)(offset + metaOffset));
                  EmojiMetadata metadata = new EmojiMetadata();
                  duplicate.order(ByteOrder.LITTLE_ENDIAN);
                  // From here the entry is read little-endian. Its first int is the distance to
                  // the root table, and the root table's first int, subtracted from that position,
                  // locates the vtable, whose first short is its size.
                  int rootOffset = duplicate.getInt(duplicate.position());
                  int tablePosition = duplicate.position() + rootOffset;
                  metadata.buffer = duplicate;
                  metadata.tablePosition = tablePosition;
                  int vtableStart = metadata.vtableStart = tablePosition - duplicate.getInt(tablePosition);
                  metadata.vtableSize = metadata.buffer.getShort(vtableStart);
                  return metadata;
               }
            }
         }

         throw new IOException("Cannot read metadata.");
      } else {
         throw new IOException("Cannot read metadata.");
      }
   }
}
