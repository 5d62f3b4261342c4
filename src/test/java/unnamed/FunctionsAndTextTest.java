/*
 * Checks the functional helpers, ClassUtils interface collection and two character escapers. In
 * ChainableFunction, andThen applies the receiver first and the argument second, while compose
 * applies the argument first. The tests nest both forms, starting from identity, to show that the
 * order carries through longer chains. Consumers are chained through both andThen and
 * ConsumerHelper.chain, which must run them in the same order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.common.escape.Escaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class FunctionsAndTextTest {

    @Test
    public void functionsChainInTheirOrder() {
        ChainableFunction<Integer, Integer> plusOne = x -> x + 1;
        ChainableFunction<Integer, Integer> twice = x -> x * 2;
        Object value = new Object();
        // identity returns the very object it is given, hence assertSame rather than assertEquals.
        assertSame(value, FunctionUtils.identity().apply(value));
        assertEquals(8, plusOne.andThen(twice).apply(3));             // (3 + 1) * 2
        assertEquals(7, plusOne.compose(twice).apply(3));             // 3 * 2 + 1
        assertEquals(8, FunctionUtils.identity().andThen(plusOne).andThen(twice).apply(3));
        assertEquals(7, FunctionUtils.identity().compose(twice).andThen(plusOne).apply(3));
        assertEquals(5, plusOne.compose(twice).compose(twice).apply(1));     // 1 * 2 * 2 + 1
        assertEquals(6, plusOne.andThen(twice).compose(plusOne).apply(1));   // (1 + 1 + 1) * 2

        // A connected Wi-Fi NetworkInfo built by Robolectric; both chain orders of the two network
        // functions must give true for it.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        assertEquals(true, NetworkStateFunction2.INSTANCE.andThen(NetworkStateFunction.INSTANCE).apply(wifi));
        assertEquals(true, NetworkStateFunction.INSTANCE.compose(NetworkStateFunction2.INSTANCE).apply(wifi));
    }

    @Test(expected = NullPointerException.class)
    public void chainingNullFails() {
        // andThen rejects a null function when the chain is built, before apply is ever called.
        FunctionUtils.identity().andThen(null);
    }

    @Test
    public void consumersRunOneAfterAnother() {
        List<String> calls = new ArrayList<>();
        ObjectConsumer first = o -> calls.add("first " + o);
        Consumer<Object> then = o -> calls.add("then " + o);
        first.andThen(then).accept("x");
        // chain gives the same order as andThen: the first consumer, then the second, for each
        // value.
        ConsumerHelper.chain(first, then).accept("y");
        assertEquals(java.util.Arrays.asList("first x", "then x", "first y", "then y"), calls);
    }

    @Test
    public void collectsEveryInterface() {
        HashSet<Class<?>> interfaces = new HashSet<>();
        // Iterable is reached only through Collection, so the walk must climb superinterfaces and
        // not stop at the interfaces ArrayList names directly.
        ClassUtils.collectInterfaces(ArrayList.class, interfaces);
        assertTrue(interfaces.contains(List.class));
        assertTrue(interfaces.contains(Iterable.class));
        assertTrue(interfaces.contains(java.util.RandomAccess.class));
    }

    @Test
    public void escapersReplaceMappedAndUnsafeCharacters() {
        // addEscapes gives both quote characters one shared replacement.
        Escaper builderEscaper = new ArrayCharEscaperBuilder().addEscape('<', "&lt;").addEscapes(new char[]{'"', '\''}, "&q;")
                .toEscaper();
        assertEquals("a&lt;b&q;c&q;", builderEscaper.escape("a<b\"c'"));
        assertEquals("plain", builderEscaper.escape("plain"));

        // Unmapped characters from space to tilde pass through unchanged, mapped ones take their
        // replacement, and all others go to escapeSlow with their code point.
        ArrayCharEscaper asciiOnly = new ArrayCharEscaper(Collections.singletonMap('&', "&amp;"), ' ', '~', null) {
            @Override
            protected char[] escapeSlow(int c) {
                return ("\\u" + Integer.toHexString(c)).toCharArray();
            }
        };
        assertEquals("x&amp;y\\u e9\\u1f600".replace(" ", ""), asciiOnly.escape("x&y\u00e9\ud83d\ude00"));
        assertEquals("safe", asciiOnly.escape("safe"));
    }
}
