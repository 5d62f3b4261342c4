/*
 * Escapes characters using a replacement table indexed by char value plus a safe code point range.
 * Characters with no table entry that fall outside that range go to the subclass's escapeSlow. The
 * constructor derives char bounds for a fast scan that never treats surrogates as safe.
 * escape(String) and nextEscapeIndex use that scan to find the first character needing work.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CharEscaperBase {
	   private final int safeMin;
	   private final char safeMinChar;
	   private final int safeMax;
	   private final char safeMaxChar;
	   /**
	    * A null slot means the character at that index has no fixed replacement.
	    */
	   private final char[][] replacements;
	   private final int replacementsLength;

	   protected ArrayCharEscaper(Map<Character, String> replacementMap, int safeMin, int safeMax, String unsafeReplacement) {
	      this(CharTable.create(replacementMap), safeMin, safeMax, unsafeReplacement);
	   }

	   protected abstract char[] escapeSlow(int c);

	   protected ArrayCharEscaper(CharTable table, int safeMin, int safeMax, String unsafeReplacement) {
	      com.google.common.base.Preconditions.checkNotNull(table);
	      this.replacements = table.getReplacements();
	      this.replacementsLength = this.replacements.length;
	      // An inverted range becomes empty, since no int can be both at least Integer.MAX_VALUE
	      // and at most -1.
	      if (safeMax < safeMin) {
	         safeMax = -1;
	         safeMin = Integer.MAX_VALUE;
	      }

	      this.safeMin = safeMin;
	      this.safeMax = safeMax;
	      // 起始值落在代理区及以上时，快速路径中不视任何字符为安全
	      if (safeMin >= '\ud800') {
	         this.safeMinChar = '\uffff';
	         this.safeMaxChar = 0;
	      } else {
	         this.safeMinChar = (char)safeMin;
	         this.safeMaxChar = (char)Math.min(safeMax, 55295);
	      }

	   }

	   @Override
	   protected final int nextEscapeIndex(CharSequence csq, int start, int end) {
	      // Returns the index of the first character that has a replacement or lies outside the
	      // fast bounds, or end if there is none; with bounds 'a' to 'z' and no table entries,
	      // scanning "ab&c" from 0 returns 2.
	      while(true) {
	         if (start < end) {
	            char c = csq.charAt(start);
	            if ((c >= this.replacementsLength || this.replacements[c] == null) && c <= this.safeMaxChar && c >= this.safeMinChar) {
	               ++start;
	               continue;
	            }
	         }

	         return start;
	      }
	   }

	   @Override
	   public final String escape(String s) {
	      com.google.common.base.Preconditions.checkNotNull(s);
	      int slen = s.length();

	      // Stops at the first character that needs escaping and passes the string and that index
	      // on; if none is found, the input is returned unchanged.
	      for(int index = 0; index < slen; ++index) {
	         char c = s.charAt(index);
	         if ((c >= this.replacementsLength || this.replacements[c] == null) && c <= this.safeMaxChar && c >= this.safeMinChar) {
	         } else {
	            s = this.escapeRemaining(s, index);
	            break;
	         }
	      }

	      return s;
	   }

	   @Override
	   protected final char[] escape(int c) {
	      // Table entries win over the range check, so a mapped character is replaced even when it
	      // lies inside the safe range.
	      if (c < this.replacementsLength) {
	         char[] chars = this.replacements[c];
	         if (chars != null) {
	            return chars;
	         }
	      }

	      // Null means the code point is left as is; with a range of 32 to 126, 65 gives null and
	      // 127 goes to escapeSlow.
	      return c >= this.safeMin && c <= this.safeMax ? null : this.escapeSlow(c);
	   }
}
