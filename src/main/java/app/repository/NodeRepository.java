/*
 * Keeps the logged-in node's identity and configuration in a single shared instance. Node id,
 * access token and node-type flags live in static fields that updateNodeState fills from saved
 * session preferences; it runs at construction, in saveNodeData and in logout. Each fetch method
 * makes a blocking API call, stores the result in the shared NodeConfiguration, sets a completion
 * flag, and passes the configuration to an ActionRunnable on the network executor.
 * postNodeConfiguration then pushes it into LiveData. logout clears the stored session and the
 * configuration, and resets the label and trip repositories.
 */
package app.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.vallelia.loader.model.network.RestClient;

import app.data.UserSessionPrefs;
import app.executor.AppExecutors;
import source.UserSessionSource;
import app.model.NodeConfiguration;
import app.motion.ActionRunnable;
import app.api.ApiResponse;
import auth.FeatureConfig;
import auth.FeatureResponse;
import auth.UserProfile;

public class NodeRepository extends BaseViewModel {

    private static volatile NodeRepository sInstance;

    /**
     * These are static, so the values are shared by every caller and last until updateNodeState
     * overwrites or clears them.
     */
    private static String nodeId;
    private static String accessToken;
    private static boolean isHubNode;
    private static boolean isFCNode;

    /**
     * One final configuration object is filled in place by both fetches and cleared on logout; it
     * is never replaced.
     */
    private final NodeConfiguration nodeConfiguration;
    private final UserSessionSource iUserSecPref;
    private final MutableLiveData<NodeConfiguration> nodeConfigurationLiveData;

    public NodeRepository() {
        this.iUserSecPref = UserSessionPrefs.getInstance();
        // Restores node state from any saved profile, so a previous session's values are available
        // right after construction.
        updateNodeState(((UserSessionPrefs) iUserSecPref).getUserDetails());
        nodeConfiguration = new NodeConfiguration();
        nodeConfigurationLiveData = new MutableLiveData<>();
    }

    public static NodeRepository getInstance() {
        if(sInstance == null) {
            synchronized (NodeRepository.class) {
                if(sInstance == null) {
                    sInstance = new NodeRepository();
                }
            }
        }
        return sInstance;
    }

    public int getConfigCount() {
        return nodeConfiguration.getCount();
    }

    public MutableLiveData<NodeConfiguration> getNodeConfigurationLiveData() {
        return nodeConfigurationLiveData;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getAccessToken() {
        return accessToken;
    }


    public UserProfile getUserNodeData() {
        return ((UserSessionPrefs) iUserSecPref).getUserDetails();
    }

    public boolean isFCNode() {
        return isFCNode;
    }

    public boolean isHubNode() {
        return isHubNode;
    }

    public boolean isReturnEnabled() {
        return nodeConfiguration.isFeatureEnabled("RETURN_CONTAINER_PACKING");
    }

    public boolean isNodeConfigured() {
        return nodeConfiguration.isConfigured();
    }

    // Called from the thread initialized with executors
    public static void fetchNodeConfigurations(NodeRepository nodeRepository) {
        NodeConfiguration nodeConfiguration = nodeRepository.nodeConfiguration;
        try {
            // execute() is synchronous, so this blocks until the server replies or the call
            // throws.
            ApiResponse<FeatureResponse> featureResponses = RestClient.getAPIInterface()
                    .fetchNodeConfiguration(nodeRepository.getSessionId(), "MAX_PACKAGES_FOR_REMARK")
                    .execute();
            if(featureResponses.isSuccessful() && featureResponses.body != null) {
                nodeConfiguration.put("MAX_PACKAGES_FOR_REMARK",
                        featureResponses.body
                                .findConfigValue("MAX_PACKAGES_FOR_REMARK"));
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the flag and the hand-off below still run
            // after a failure.
            e.printStackTrace();
        }

        // The flag marks this call as finished whether or not it returned a value.
        nodeConfiguration.putFlag("API_CALL_NODE_CONFIG", true);
        AppExecutors.getInstance().networkExecutor.execute(new ActionRunnable(nodeRepository,
                nodeConfiguration, 11));

    }

    public static void postNodeConfiguration(NodeRepository nodeRepository, NodeConfiguration nodeConfiguration) {
        // LiveData.setValue must be called on the main thread; it replaces the current value and
        // notifies active observers.
        nodeRepository.nodeConfigurationLiveData.setValue(nodeConfiguration);
    }

    public static void fetchNodeFeatureConfig2(NodeRepository nodeRepository) {
        NodeConfiguration nodeConfiguration = nodeRepository.nodeConfiguration;
        try {
            ApiResponse<FeatureResponse> featureResponses = RestClient.getAPIInterface()
                    .fetchNodeFeatureConfig(nodeRepository.getSessionId(), "RETURN_CONTAINER_PACKING", nodeRepository.getUserNodeData().getClusterId())
                    .execute();
            if(featureResponses.isSuccessful() && featureResponses.body != null) {
                FeatureConfig featureConfig = featureResponses.body.getFeatureDetails();
                if(featureConfig != null) {
                    // The value is stored under whatever feature id the server returns;
                    // isReturnEnabled reads it only under "RETURN_CONTAINER_PACKING".
                    nodeConfiguration.put(featureConfig.getFeatureId(), featureConfig.getFeatureEnabled());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        nodeRepository.nodeConfiguration.putFlag("API_CALL_FEATURE", true);
        AppExecutors.getInstance().networkExecutor.execute(new ActionRunnable(nodeRepository,
                nodeConfiguration, 11));

    }

    /**
     * The profile is persisted first because updateNodeState reads the user name, header and type
     * back from preferences, not from the argument.
     */
    public static void saveNodeData(NodeRepository nodeRepository, UserProfile userProfile) {
        ((UserSessionPrefs) nodeRepository.iUserSecPref).setUserDetails(userProfile);
        nodeRepository.updateNodeState(userProfile);
    }

    public void logout() {
        // The static fields are cleared first; after that the stored profile is removed and the
        // whole preferences editor is cleared and committed synchronously.
        updateNodeState(null);
        ((UserSessionPrefs) iUserSecPref).setUserDetails(null);
        ((UserSessionPrefs) iUserSecPref).editor.clear();
        ((UserSessionPrefs) iUserSecPref).editor.commit();
        // The label repository is reset and the trip lists are rebuilt, so state held there for
        // the previous session is reset too.
        nodeConfiguration.clear();
        LabelRepository2.getInstance().resetState();
        TripRepository.getInstance().initTripLists();
    }

    public final void updateNodeState(UserProfile userProfile) {
        if(userProfile != null) {
            // The profile argument only decides between filling and clearing; every value is read
            // from preferences.
            nodeId = ((UserSessionPrefs) iUserSecPref).getUserName();
            accessToken = ((UserSessionPrefs) iUserSecPref).getAuthorizationHeader();
            String nodeType = ((UserSessionPrefs) iUserSecPref).getUserEmail();
            // The type is compared case-insensitively, so "hub" and "HUB" both set isHubNode; an
            // empty value sets neither flag.
            isHubNode = !TextUtils.isEmpty(nodeType) && nodeType.equalsIgnoreCase("HUB");
            isFCNode = !TextUtils.isEmpty(nodeType) && nodeType.equalsIgnoreCase("FC");
        } else {
            nodeId = null;
            accessToken = null;
            isHubNode = false;
            isFCNode = false;
        }
    }

}
