/*
 * Builds Animator2 trees from animator XML resources: loadAnimator opens the resource parser,
 * createAnimator wraps it as an AttributeSet, and createAnimatorFromXml walks the tags, recursing
 * into each set so its children are attached with playTogether or playSequentially. Leaf tags go
 * to parseValueAnimator, which reads timing and value attributes, or to parseObjectAnimator, which
 * fills an ObjectAnimator2 through that same method and then adds a property name. Parse and I/O
 * failures surface as Resources.NotFoundException, and the parser is closed in finally whenever it
 * was opened.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnimatorInflater {

    /**
     * Each *_INDEX constant is a position in the attribute array it is read from, so it must match
     * that array's order: SET_ORDERING in ORDERING_ATTRS, PROPERTY_NAME in PROPERTY_NAME_ATTRS,
     * and the timing and value indices in ANIMATOR_ATTRS.
     */
    private static final int START_OFFSET_INDEX = 2;

    private static final int ORDERING_INDEX = 0;
    private static final int VALUE_TYPE_INDEX = 7;
    private static final int DURATION_INDEX = 1;
    private static final int PROPERTY_NAME_INDEX = 0;
    private static final int VALUE_FROM_INDEX = 5;
    private static final int REPEAT_MODE_INDEX = 4;
    private static final int REPEAT_COUNT_INDEX = 3;
    private static final int SET_ORDERING_INDEX = 0;
    private static final int ANIMATOR_NAME_INDEX = 0;
    private static final int INTERPOLATOR_INDEX = 0;
    private static final int VALUE_TO_INDEX = 6;

    /**
     * Read only for set tags, to choose between playing children together or in sequence.
     */
    private static final int[] ORDERING_ATTRS = new int[]{
            android.R.attr.ordering
    };

    private static final int[] PROPERTY_NAME_ATTRS = new int[]{
            android.R.attr.propertyName
    };

    /**
     * The order here defines the indices above: interpolator 0, duration 1, startOffset 2,
     * repeatCount 3, repeatMode 4, valueFrom 5, valueTo 6, valueType 7.
     */
    private static final int[] ANIMATOR_ATTRS = new int[]{
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startOffset,
            android.R.attr.repeatCount,
            android.R.attr.repeatMode,
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            android.R.attr.valueType
    };

    /**
     * Loads an animator object from a resource
     *
     * @param context Application context used to access resources
     * @param id      The resource id of the animation to load
     * @return The animator object reference by the specified id
     * @throws android.content.res.Resources.NotFoundException when the animation cannot be loaded
     */
    public static Animator2 loadAnimator(Context context, int id)
            throws Resources.NotFoundException {


        // Declared outside the try so the finally block can close it on both the return and the
        // throw paths.
        XmlResourceParser parser = null;
        try {
            // A missing id makes getAnimation throw Resources.NotFoundException, which passes
            // through unchanged because only the parser exceptions are caught below.
            parser = context.getResources().getAnimation(id);
            return createAnimator(context, parser);
        } catch (XmlPullParserException ex) {
            // Wraps the failure with the id in hex and keeps the cause, e.g. id 2131034112 gives
            // the message text "#0x7f050000".
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            // Stays null if getAnimation threw, in which case there is nothing to close.
            if (parser != null) parser.close();
        }
    }

    /**
     * Parses every element up to the end tag that closes the parser's current element. When parent
     * is given, the animators found at this level become its children, ordered by
     * sequenceOrdering. The return value is the last animator parsed at this level.
     */
    private static Animator2 createAnimatorFromXml(Context c, XmlPullParser parser,
                                                   AttributeSet attrs,
                                                   AnimatorSet2 parent, int sequenceOrdering)
            throws XmlPullParserException, IOException {


        // Overwritten by each sibling, so for several top-level tags only the last one is
        // returned.
        Animator2 anim = null;
        ArrayList<Animator2> childAnims = null;

        int type;
        // For a nested set the parser sits on the set's start tag, so the loop ends at the
        // matching end tag of that depth; at top level it runs to END_DOCUMENT.
        int depth = parser.getDepth();

        // Deeper end tags, such as a child's own closing tag, keep the loop going; only an end tag
        // at the starting depth or the end of the document stops it.
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {

            // Text, comments and end tags carry no animator and are skipped.
            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();

            // attrs wraps the same parser, so the attribute reads below see the tag the parser is
            // on now.
            if (name.equals("objectAnimator")) {
                anim = parseObjectAnimator(c, attrs);
            } else if (name.equals("animator")) {
                anim = parseValueAnimator(c, attrs, null);
            } else if (name.equals("set")) {
                // The recursive call consumes this set's children up to its end tag and attaches
                // them to the new set; its return value is not needed because anim already holds
                // the set.
                anim = new AnimatorSet2();
                TypedArray a = c.obtainStyledAttributes(attrs, ORDERING_ATTRS);
                int ordering = 0;
                TypedValue orderingValue = new TypedValue();
                a.getValue(SET_ORDERING_INDEX, orderingValue);
                // Only a decimal-integer value is taken; an absent value or any other type keeps
                // ordering 0, which plays children together.
                if (orderingValue.type == TypedValue.TYPE_INT_DEC) {
                    ordering = orderingValue.data;
                }
                createAnimatorFromXml(c, parser, attrs, (AnimatorSet2) anim, ordering);
                a.recycle();
            } else {
                // This RuntimeException is neither of the two exception types loadAnimator
                // catches, so it reaches the caller unwrapped.
                throw new RuntimeException("Unknown animator name: " + parser.getName());
            }

            // At top level parent is null, so nothing is collected and only anim is returned.
            if (parent != null) {
                if (childAnims == null) {
                    childAnims = new ArrayList<>();
                }
                childAnims.add(anim);
            }
        }
        // A set with no child tags leaves childAnims null and gets no children.
        if (parent != null && childAnims != null) {
            Animator2[] animsArray = new Animator2[childAnims.size()];
            int index = 0;
            for (Animator2 a : childAnims) {
                animsArray[index++] = a;
            }
            // 0 plays the children together; any other value, e.g. 1, plays them one after another
            // in document order.
            if (sequenceOrdering == 0/*TOGETHER*/) {
                parent.playTogether(animsArray);
            } else {
                parent.playSequentially(animsArray);
            }
        }
        return anim;
    }

    /**
     * Fills the given animator, or a new ValueAnimator2 when anim is null, from the current tag's
     * attributes, so parseObjectAnimator can reuse it for the shared fields.
     */
    private static ValueAnimator2 parseValueAnimator(Context context, AttributeSet attrs, ValueAnimator2 anim) throws Resources.NotFoundException {


        TypedArray arrayAnimator = context.obtainStyledAttributes(attrs, ANIMATOR_ATTRS);
        // A missing duration or startOffset reads as 0; the int result is widened to long.
        long duration = arrayAnimator.getInt(DURATION_INDEX, 0);
        long startDelay = arrayAnimator.getInt(START_OFFSET_INDEX, 0);
        int valueType = arrayAnimator.getInt(VALUE_TYPE_INDEX, 0);
        if (anim == null) {
            anim = new ValueAnimator2();
        }
        // value type 0 means float values
        boolean getFloats = valueType == 0;
        // peekValue gives null for an absent attribute, and the type then falls back to 0 so the
        // type checks below fail.
        TypedValue tvFrom = arrayAnimator.peekValue(VALUE_FROM_INDEX);
        boolean valueFromSet = tvFrom != null;
        int fromType = valueFromSet ? tvFrom.type : 0;
        TypedValue tvTo = arrayAnimator.peekValue(VALUE_TO_INDEX);
        boolean valueToSet = tvTo != null;
        int toType = valueToSet ? tvTo.type : 0;

        // color values are animated as ints with a color evaluator
        if ((valueFromSet && fromType >= TypedValue.TYPE_FIRST_COLOR_INT && fromType <= TypedValue.TYPE_LAST_COLOR_INT) ||
                (valueToSet && toType >= TypedValue.TYPE_FIRST_COLOR_INT && toType <= TypedValue.TYPE_LAST_COLOR_INT)) {
            anim.setEvaluator(new ColorEvaluator());
            getFloats = false;
        }

        // Dimension values go through getDimension, which converts them to pixels under the
        // current display metrics; other types are read as plain floats.
        if (getFloats) {
            if (valueFromSet) {
                float valueFrom;
                if (fromType == TypedValue.TYPE_DIMENSION) {
                    valueFrom = arrayAnimator.getDimension(VALUE_FROM_INDEX, 0f);
                } else {
                    valueFrom = arrayAnimator.getFloat(VALUE_FROM_INDEX, 0f);
                }
                if (valueToSet) {
                    anim.setFloatValues(valueFrom, toType == TypedValue.TYPE_DIMENSION
                            ? arrayAnimator.getDimension(VALUE_TO_INDEX, 0f)
                            : arrayAnimator.getFloat(VALUE_TO_INDEX, 0f));
                } else {
                    // With only valueFrom given, the animator gets that single value.
                    anim.setFloatValues(valueFrom);
                }
            } else {
                // Reached when valueFrom is absent; if valueTo is absent too, getFloat returns its
                // default and the animator gets the single value 0f.
                anim.setFloatValues(toType == TypedValue.TYPE_DIMENSION
                        ? arrayAnimator.getDimension(VALUE_TO_INDEX, 0f)
                        : arrayAnimator.getFloat(VALUE_TO_INDEX, 0f));
            }
        } else if (valueFromSet) {
            int valueFrom;
            if (fromType == TypedValue.TYPE_DIMENSION) {
                valueFrom = (int) arrayAnimator.getDimension(VALUE_FROM_INDEX, 0f);
            } else if (fromType >= TypedValue.TYPE_FIRST_COLOR_INT && fromType <= TypedValue.TYPE_LAST_COLOR_INT) {
                // A color endpoint is read with getColor so it yields the packed color int that
                // ColorEvaluator works on.
                valueFrom = arrayAnimator.getColor(VALUE_FROM_INDEX, 0);
            } else {
                valueFrom = arrayAnimator.getInt(VALUE_FROM_INDEX, 0);
            }
            if (valueToSet) {
                anim.setIntValues(valueFrom,
                        toType == TypedValue.TYPE_DIMENSION ? (int) arrayAnimator.getDimension(VALUE_TO_INDEX, 0f)
                        : toType >= TypedValue.TYPE_FIRST_COLOR_INT && toType <= TypedValue.TYPE_LAST_COLOR_INT
                                ? arrayAnimator.getColor(VALUE_TO_INDEX, 0)
                                : arrayAnimator.getInt(VALUE_TO_INDEX, 0));
            } else {
                anim.setIntValues(valueFrom);
            }
        } else if (valueToSet) {
            anim.setIntValues(toType == TypedValue.TYPE_DIMENSION ? (int) arrayAnimator.getDimension(VALUE_TO_INDEX, 0f)
                    : toType >= TypedValue.TYPE_FIRST_COLOR_INT && toType <= TypedValue.TYPE_LAST_COLOR_INT
                            ? arrayAnimator.getColor(VALUE_TO_INDEX, 0)
                            : arrayAnimator.getInt(VALUE_TO_INDEX, 0));
        }
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        // Repeat count and mode are applied only when present, so the animator keeps its own
        // defaults otherwise.
        if (arrayAnimator.hasValue(REPEAT_COUNT_INDEX)) {
            anim.setRepeatCount(arrayAnimator.getInt(REPEAT_COUNT_INDEX, 0));
        }
        if (arrayAnimator.hasValue(REPEAT_MODE_INDEX)) {
            anim.setRepeatMode(arrayAnimator.getInt(REPEAT_MODE_INDEX, 1));
        }
        // getResourceId returns 0 when no interpolator is given, so only a positive id is loaded.
        int resID = arrayAnimator.getResourceId(INTERPOLATOR_INDEX, 0);
        if (resID > 0) {
            anim.setInterpolator(AnimationUtils.loadInterpolator(context, resID));
        }
        // Recycled only after the last read; the TypedArray must not be touched after this.
        arrayAnimator.recycle();
        return anim;
    }

    /**
     * Creates a new animation whose parameters come from the specified context and
     * attributes set.
     *
     * @param context the application environment
     * @param parser  the parser to pull animator attributes out of
     * @return the animator defined in the file
     */
    private static Animator2 createAnimator(Context context, XmlPullParser parser)
            throws XmlPullParserException, IOException {

        // Top-level call: no parent set, and the ordering argument is unused because parent is
        // null.
        return createAnimatorFromXml(context, parser, Xml.asAttributeSet(parser), null, 0);
    }

    private static ObjectAnimator2 parseObjectAnimator(Context context, AttributeSet attrs) throws Resources.NotFoundException {


        ObjectAnimator2 anim = new ObjectAnimator2();
        // Fills in the duration, delay, values, repeat settings and interpolator before the
        // property name is read.
        parseValueAnimator(context, attrs, anim);

        TypedArray arrayObjectAnimator = context.obtainStyledAttributes(attrs, PROPERTY_NAME_ATTRS);
        // getString returns null when propertyName is absent, and that null is passed on
        // unchanged.
        String propertyName = arrayObjectAnimator.getString(PROPERTY_NAME_INDEX);
        anim.setPropertyName(propertyName);
        arrayObjectAnimator.recycle();
        return anim;
    }


}
