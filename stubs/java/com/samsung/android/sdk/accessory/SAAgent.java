// Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory): service base of an accessory agent; an accepted request of a peer gets a socket of the agent's class, connected to that peer.
package com.samsung.android.sdk.accessory;

import android.app.Service;

import java.lang.reflect.Modifier;

public abstract class SAAgent extends Service {

    private static final int CONNECTION_SUCCESS = 0;
    private static final int ERROR_FATAL = 2048;

    private final String name;
    private final Class<? extends SASocket> socketClass;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.socketClass = socketClass;
    }

    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        SASocket socket;
        try {
            // a socket class inside the agent is made for this agent
            socket = socketClass.getEnclosingClass() != null && !Modifier.isStatic(socketClass.getModifiers())
                    ? socketClass.getDeclaredConstructor(socketClass.getEnclosingClass()).newInstance(this)
                    : socketClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            onError(peerAgent, name + ": no socket of " + socketClass.getSimpleName() + ": " + e, ERROR_FATAL);
            return;
        }
        socket.peer = peerAgent;
        peerAgent.socket = socket;
        onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
    }

    protected void onFindPeerAgentResponse(SAPeerAgent peerAgent, int result) {
    }

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    protected void onServiceConnectionResponse(SASocket socket, int result) {
    }

    protected void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken authToken, int error) {
    }

    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
    }
}
