/*
 * Tests two rules the other tests depend on: the password encoding, and how a server answer is
 * unwrapped. Utils.encodePassword output, once decoded from Base64 and XORed byte for byte with an
 * equally long key, must give back the password's UTF-8 bytes. FlatMapFunction must turn an answer
 * with code 773 into a MyException that carries the answer's code and message.
 */
package com.torsaro.weibao.lib_base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the logins and every request rest on: the password encoding and the answer unwrapping. */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswerRulesTest {

    /**
     * Builds an answer with the given code, message and data through its setters.
     */
    private static CodeMsg<String> answer(int code, String message, String data) {
        CodeMsg<String> msg = new CodeMsg<>();
        msg.setCode(code);
        msg.setMessage(message);
        msg.setData(data);
        return msg;
    }

    @Test
    public void thePasswordIsSentXoredWithTheZeroPaddedKeyInBase64() {
        // One ASCII password and one that starts with two Chinese characters of three UTF-8 bytes
        // each, so byte and character counts differ.
        for (String password : new String[] {"Weibao@2024", "维保Weibao@2024"}) {
            byte[] sent = Base64.decode(Utils.encodePassword(password), Base64.NO_WRAP);
            // The key is as long as the sent bytes: '0' characters padding an eight-byte tail.
            // "Weibao@2024" is 11 bytes, so 3 pad characters; the other password is 17 bytes, so
            // 9. Under 8 bytes, repeat throws on the negative count.
            byte[] key = ("0".repeat(sent.length - 8) + "YOUR_KEY").getBytes(StandardCharsets.UTF_8);
            byte[] plain = new byte[sent.length];
            for (int i = 0; i < sent.length; i++) {
                // XOR with the same key undoes the encoding, byte by byte.
                plain[i] = (byte) (sent[i] ^ key[i]);
            }
            assertArrayEquals(password.getBytes(StandardCharsets.UTF_8), plain);
        }
    }

    @Test
    public void anyOtherCodeBecomesAnErrorCarryingTheAnswer() throws Throwable {
        // onErrorReturn turns the error into the item that blockingFirst returns. Because RxJava
        // rejects a null from map, an answer that got through would end as a NullPointerException
        // and fail the MyException check.
        Throwable error = new FlatMapFunction<String>().apply(answer(773, "账号或密码错误", null))
                .map(s -> (Throwable) null).onErrorReturn(t -> t).blockingFirst();
        assertTrue(error instanceof MyException);
        // The code and message must come from the answer unchanged.
        assertEquals(773, ((MyException) error).getCode());
        assertEquals("账号或密码错误", error.getMessage());
    }
}
