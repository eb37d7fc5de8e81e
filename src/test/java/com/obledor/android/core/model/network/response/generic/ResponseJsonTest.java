/*
 * Parses sample server JSON into ResponseGeneric and ResponseObject with the Gson instance from
 * JSONUtils.gsonConstructor, mapping capitalised keys such as "Status" and "Error" to the getters.
 * One test shows that the headers set on a response stay off its JSON. Another pins the encrypted
 * request and response envelopes to a single "Data" key.
 */
package com.obledor.android.core.model.network.response.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEncrypted;
import com.obledor.android.core.utils.JSONUtils;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The response envelope and its error read from the server's JSON with the Gson the network layer
 * uses (plain JUnit: no Android class is touched).
 */
public class ResponseJsonTest {

    private final Gson gson = JSONUtils.gsonConstructor();

    @Test
    public void genericResponseIsReadFromServerJson() {
        String json = "{\"Error\":null,\"Messages\":[{\"Message\":\"Transfer done\"}],\"Success\":true,"
                + "\"Status\":\"Ok\",\"OperationId\":\"4711\",\"Progress\":{\"Status\":1,\"ProcessId\":\"p-1\"},"
                + "\"Result\":true}";

        ResponseGeneric response = gson.fromJson(json, ResponseGeneric.class);

        assertNull(response.getError());
        assertEquals("Ok", response.getStatus());
        assertTrue(response.getSuccess());
        assertTrue(response.getResult());
        assertEquals("Transfer done", response.getMessages().get(0).getMessage());
        assertEquals("4711", response.getOperationId());
        // getStatus returns a boxed Integer, so the expected value is boxed too, and assertEquals
        // compares objects.
        assertEquals(Integer.valueOf(1), response.getProgress().getStatus());
        assertEquals("p-1", response.getProgress().getProcessId());
    }

    @Test
    public void errorObjectIsReadFromServerJson() {
        String json = "{\"Error\":{\"Code\":\"26\",\"Description\":\"token expired\",\"Message\":\"Your session ended\","
                + "\"Type\":\"SESSION\",\"IsBusinessError\":true},\"Success\":false,\"Status\":\"Error\"}";

        // Error answers are read as ResponseObject, with Success false and the details under
        // Error.
        ResponseObject response = gson.fromJson(json, ResponseObject.class);
        ErrorObj error = response.getError();

        assertEquals("26", error.getCode());
        assertEquals("token expired", error.getDescription());
        assertEquals("Your session ended", error.getMessage());
        assertEquals("SESSION", error.getType());
        assertTrue(error.isBusinessError());
        assertFalse(response.getSuccess());
        assertEquals("Error", response.getStatus());
    }

    @Test
    public void headersAreNotPartOfTheJson() {
        ResponseGeneric response = new ResponseGeneric(null, null, true, null, "Ok", true);
        HashMap<String, List<String>> headers = new HashMap<>();
        headers.put("Set-Cookie", Collections.singletonList("a=b"));
        response.setHeaders(headers);

        // The headers are set before serialisation but must not appear in the JSON, while the
        // getter still returns them afterwards.
        String json = gson.toJson(response);

        assertFalse(json.contains("Set-Cookie"));
        assertTrue(json.contains("\"Status\":\"Ok\""));
        assertEquals(headers, response.getHeaders());
    }

    @Test
    public void encryptedEnvelopesCarryTheTextUnderData() {
        // A plain Gson is used here, so the "Data" key must come from the envelope classes
        // themselves and not from JSONUtils' settings.
        assertEquals("{\"Data\":\"abc\"}", new Gson().toJson(new RequestEncrypted("abc")));
        assertEquals("xyz", new Gson().fromJson("{\"Data\":\"xyz\"}", ResponseEncrypted.class).getData());
    }
}
