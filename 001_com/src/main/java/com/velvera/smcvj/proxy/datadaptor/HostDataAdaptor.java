package com.velvera.smcvj.proxy.datadaptor;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.proxy.datastore.HostDataStore;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.ResourceSpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.ObjectIdentityConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.type;
import com.vmware.vise.vim.data.VimObjectReferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registers this adapter as the data provider for objects of type smcvj:Host; queries for other
 * types are not routed here.
 */
@type(HostDataAdaptor.HOST_DATA_TYPE)
public class HostDataAdaptor implements DataProviderAdapter {

	/** Logger for this class */
	private static final Log logger = LogFactory.getLog(HostDataAdaptor.class);

	/**
	 * Type of data object that this adapter is managing
	 */
	public static final String HOST_DATA_TYPE = "smcvj:Host";

	private VimObjectReferenceService _objectRefService;
	private HostDataStore hostStore;

	/**
	 * Constructor <br>
	 * To initialize class fields
	 * 
	 * @param objectReferenceService
	 * @param hostStore
	 * 
	 */
	public HostDataAdaptor(VimObjectReferenceService objectReferenceService, HostDataStore hostStore) {
		this._objectRefService = objectReferenceService;
		this.hostStore = hostStore;
	}

    @Override
    public Response getData(RequestSpec request) throws Exception {
        logger.info("enter getData method");

        if (request == null) {
            throw new IllegalArgumentException("request must be non-null.");
        }

        QuerySpec[] querySpecs = request.querySpec;
        logger.info("QuerySpec[] size = " + querySpecs.length);

        // Each QuerySpec yields exactly one ResultSet, in the same order as the request, so
        // callers can pair results with queries by position as well as by queryName.
        List<ResultSet> results = new ArrayList<>(querySpecs.length);
        for (QuerySpec qs : querySpecs) {
            ResultSet rs = processQuery(qs);
            results.add(rs);
        }
        Response response = new Response();
        response.resultSet = results.toArray(new ResultSet[0]);

        logger.info("Response resultSet = " + response.resultSet);
        logger.info("done getData method");
        return response;
    }

    /**
     * 
     * Process the specified query and return corresponding results.
     * 
     * @param qs
     * @return
     */
    private ResultSet processQuery(QuerySpec qs) {
        ResultSet rs = new ResultSet();

        // An invalid query still gets a ResultSet in the response, but with no items and no
        // queryName.
        if(!validateQuerySpec(qs)){
            return rs;
        }

        // process querySpec constraint, once done, plug in all required properties
        List<ResultItem> items = processConstraint(qs.resourceSpec.constraint, qs.resourceSpec.propertySpecs);
        logger.info("get items from processConstraint, items = " + items + ", item size = "+ (items != null? items.size() : 0));

        // validateQuerySpec accepts only the four constraint kinds that processConstraint handles,
        // including every nested one, so items is not null by this point.
        rs.totalMatchedObjectCount = items != null? items.size():0;
        rs.items = items.toArray(new ResultItem[0]);
        logger.info("rs.items = " + rs.items);

        // must set 'queryName' here, so we know which query this result is for
        String queryName = qs.name;
        logger.info("rs.queryName = " + queryName);
        rs.queryName = queryName;

        return rs;
    }

    /**
     * 
     * Return <code>true</code> if the specified query is valid: i.e., if all portions of the query can be processed;
     * return <code>false</code> if the specified query is not valid, i.e., if
     * any portion of the query cannot be processed
     *
     * @param qs
     * @return
     */
    private boolean validateQuerySpec(QuerySpec qs) {
        logger.info("enter validateQuerySpec");
        if (qs == null) {
            return false;
        }

        // check resource spec
        ResourceSpec resourceSpec = qs.resourceSpec;
        logger.info("resourceSpec = " + resourceSpec);
        if (resourceSpec == null || resourceSpec.constraint == null) {
            return false;
        }

        // validate constraint
        return validateConstraint(resourceSpec.constraint);

    }

    /**
     * 
     * Process the given constraint and propertySpecs and return ResultItems. Will return null if the constraint type is not handled
     * 
     * @param constraint
     * @param propertySpecs
     * @return
     */
    private List<ResultItem> processConstraint(Constraint constraint, PropertySpec[] propertySpecs) {

        logger.info("enter processConstraint method");
        List<ResultItem> items = null;
        // Subclass checks must come before isSimpleConstraint, which matches only the exact base
        // class; an unhandled constraint type falls through and returns null.
        if (constraint instanceof ObjectIdentityConstraint) {
            logger.info("if clause ObjectIdentityConstraint");
            ObjectIdentityConstraint oic = (ObjectIdentityConstraint) constraint;
            items = processObjectIdentityConstraint(oic, propertySpecs);

        } else if (constraint instanceof CompositeConstraint) {
            logger.info("if clause CompositeConstraint");
            CompositeConstraint cc = (CompositeConstraint) constraint;
            items = processCompositeConstraint(cc, propertySpecs);

        } else if (constraint instanceof PropertyConstraint) {
            logger.info("if clause PropertyConstraint");
            PropertyConstraint pc = (PropertyConstraint) constraint;
            items = processPropertyConstraint(pc, propertySpecs);

        } else if (isSimpleConstraint(constraint)) {
            logger.info("if clause isSimpleConstraint");
            items = processSimpleConstraint(constraint, propertySpecs);
        
        }

        return items;
    }

    /**
     * Return <code>true</code> if the specified constraint is valid according to
     * this connector's rules; return <code>false</code> if the constraint is not
     * valid according to this connector's rules
     * 
     * @param constraint
     * @return
     */
    private boolean validateConstraint(Constraint constraint) {
        logger.info("enter validateConstraint");
        if (constraint instanceof ObjectIdentityConstraint) {
            logger.info("validateConstraint constraint instanceof ObjectIdentityConstraint");
            Object source = ((ObjectIdentityConstraint) constraint).target;
            // The target must resolve to this adapter's own type; a null target or a reference of
            // another type rejects the whole query.
            if(source == null || !HOST_DATA_TYPE.equals(_objectRefService.getResourceObjectType(source))){
                return false;
            }

        } else if (constraint instanceof CompositeConstraint) {
            logger.info("validateConstraint constraint instanceof CompositeConstraint");
            CompositeConstraint cc = (CompositeConstraint) constraint;
            // Every nested constraint must be valid for the composite to be valid, so one
            // unsupported child rejects the whole query; an empty composite is valid.
            for (Constraint c : cc.nestedConstraints) {
                if (!validateConstraint(c)) {
                    return false;
                }
            }

        } else if (constraint instanceof PropertyConstraint) {
            logger.info("validateConstraint constraint instanceof PropertyConstraint");

            String targetType = constraint.targetType;
            logger.info("targetType = "+ targetType);

            boolean isHostType = HOST_DATA_TYPE.equals(constraint.targetType);

            Comparator comparator = ((PropertyConstraint) constraint).comparator;
            logger.info("comparator = "+ comparator);

            // Only substring matching against smcvj:Host is supported; any other comparator makes
            // the query invalid before processPropertyConstraint runs.
            boolean isTextMatch = (comparator == Comparator.TEXTUALLY_MATCHES);
            logger.info("isHostType = " + isHostType + ", isTextMatch = " + isTextMatch);

            if(isHostType && isTextMatch) { 
                return true;
            }else {
                return false;
            }
        } else if (isSimpleConstraint(constraint)) {
            logger.info("validateConstraint isSimpleConstraint");
            // A plain Constraint selects every host in the store, provided it targets this
            // adapter's type.
            return HOST_DATA_TYPE.equals(constraint.targetType);
        } else {
            return false;
        }
        return true;

    }

    /**
     * 
     * Process the given <code>ObjectIdentityConstraint</code> over the existing host data store and pluck information related to the requested
     * properties specified in
     * <code>propertySpecs</code> and return a list of <code>ResultItem</code>s.
     * 
     * @param constraint
     * @param propertySpecs
     * @return
     */
    private List<ResultItem> processObjectIdentityConstraint(ObjectIdentityConstraint constraint,
            PropertySpec[] propertySpecs) {

        logger.info("enter processObjectIdentityConstraint method");
        List<ResultItem> items = new ArrayList<>();
        String[] requestedProperties = convertPropertySpec(propertySpecs);
        Object obj = constraint.target;
        logger.info("constraint.target = " + obj);

        // A uid with no host in the store yields an empty list, not null.
        String uid = _objectRefService.getUid(obj);
        HostDisplay hostd = hostStore.getHost(uid);
        if (hostd != null) {
            ResultItem ri = createHostResultItem(uid, hostd, requestedProperties);
            if (ri != null) {
                items.add(ri);
            }
        }

        return items;
    }

    /**
     * 
     * To process CompositeConstraint
     * 
     * @param cc
     *            CompositeConstraint
     * @return List<ResultItem>
     */
    private List<ResultItem> processCompositeConstraint(CompositeConstraint cc, PropertySpec[] propertySpecs) {
        logger.info("enter processCompositeConstraint");
        logger.info("cc.conjoiner" + cc.conjoiner);
        List<ResultItem> resultItems = new ArrayList<>();
        // Both branches leave an empty list for a composite with no nested constraints, and any
        // other conjoiner also yields an empty list.
        switch (cc.conjoiner) {
        // if AND
        case AND:
            // the first nested result seeds the intersection; each later one narrows it, so an
            // empty result on the way stays empty
            for (int i = 0; i < cc.nestedConstraints.length; i++) {
                // process the new one
                List<ResultItem> items = processConstraint(cc.nestedConstraints[i], propertySpecs);

                // get intersect items
                resultItems = i == 0 ? items : intersect(resultItems, items);
            }
            break;
        case OR:
            // if OR
            for (Constraint constraint : cc.nestedConstraints) {
                // process the new one
                List<ResultItem> individualItems = processConstraint(constraint, propertySpecs);
                // A host matched by two nested constraints is added once per match.
                resultItems.addAll(individualItems);
            }
            break;
        default:
            break;
        }
        
        return resultItems;
    }

    /**
     * Return intersect items
     * default is using mergeList
     * @param existList
     * @param newList
     * @return mergeList List<ResultItem>
     */
    private List<ResultItem> intersect(List<ResultItem> existList, List<ResultItem> newList) {
        logger.info("enter intersect");
        List<ResultItem> mergeList = new ArrayList<>();
        // shortcut
        if(newList ==null || newList.size() ==0){
            logger.info("empty newList");
            return mergeList;
        }else if(existList == null || existList.size() ==0){
            logger.info("empty existList");
            return mergeList;
        }
        
        logger.info("existList size = " + existList.size() + ", newList size = " + newList.size() );
        List<ResultItem> loopList = null;
        List<ResultItem> searchList = null;
        // let loop runs small set
        if(existList.size() > newList.size()){
            loopList = newList;
            searchList = existList;
        }else{
            loopList = existList;
            searchList = newList;
        }
        Map<String, ResultItem> searchMap = new HashMap<>();
        for(ResultItem searchObj:searchList){
            // Items are matched by the uid of their resourceObject, not by object identity; a uid
            // appearing twice in searchList keeps only its last item in the map.
            String uid = _objectRefService.getUid(searchObj.resourceObject);
            searchMap.put(uid,searchObj);
        }
        Set<String> searchSet = searchMap.keySet();
        
        for(ResultItem loopObj:loopList){
            String loopUid = _objectRefService.getUid(loopObj.resourceObject);
            if(searchSet.contains(loopUid)){
                mergeList.add(loopObj);
            }
        }
        logger.info("mergeList size = " + mergeList.size());
        return mergeList;
    }

    /**
     * 
     * Process the specified PropertyConstraint
     *
     * @param pc PropertyConstraint to process
     * @return List<ResultItem>
     */
    private List<ResultItem> processPropertyConstraint(PropertyConstraint pc, PropertySpec[] propertySpecs) {
        // Ensure that if this connector allowed invalid queries to
        // execute, this method would only process the supported operations
        assert pc.comparator == Comparator.TEXTUALLY_MATCHES;
        // The assert is checked only when assertions are enabled; validateConstraint is what
        // actually enforces the comparator.
        logger.info("assert (pc.comparator == Comparator.TEXTUALLY_MATCHES) passed");
        String comparableValue = pc.comparableValue.toString();
        logger.info("comparableValue = " + comparableValue);
        List<ResultItem> items = new ArrayList<>();
        String[] requestedProperties = convertPropertySpec(propertySpecs);
        Map<String, HostDisplay> currentObjects = hostStore.getHostMap();
        Iterator<String> iterator = currentObjects.keySet().iterator();
        // store all matched host info
        Map<String,HostDisplay> matchedObjects = new HashMap<>();
        // enumerate backing data objects looking for matches
        if(requestedProperties != null){
            while (iterator.hasNext()) {
                String uid = iterator.next();
                logger.info("enter host map loop, uid = " + uid);
                HostDisplay hostd = currentObjects.get(uid);
                // the constraint's own property is matched, whichever properties are requested
                String propName = pc.propertyName;
                logger.info("propName = " + propName);
                String propValue = hostd.getProperty(propName);
                logger.info("propValue = "+ propValue);
                // The match is a case-insensitive substring test. For example, "Node" matches a
                // property value of "rack-node-01". A blank comparable value becomes "", which
                // matches any non-blank property.
                String _propValue = StringUtils.isNotBlank(propValue)? propValue.toLowerCase():"";
                String _comparableValue = StringUtils.isNotBlank(comparableValue)? comparableValue.toLowerCase():"";
                if (!StringUtils.isBlank(_propValue) && _propValue.indexOf(_comparableValue)>=0 ) {
                    logger.info("comparing passed..  going to add");
                    matchedObjects.put(uid,hostd);
                }
            }
        }
        
        // create result item base on requested properties
        for(String uid:matchedObjects.keySet()){
            HostDisplay hostd = matchedObjects.get(uid);
            ResultItem ri = createHostResultItem(uid, hostd, requestedProperties);
            if(ri != null){
                items.add(ri);
            }
        }
        
        logger.info("After comparing ResultItem list size = " + items.size());
        return items;
    }

    /**
     * 
     * Process the specified Constraint
     *
     * @param constraint (single or composite constraint)
     * @param propertySpecs
     * @return
     */
    private List<ResultItem> processSimpleConstraint(Constraint constraint, PropertySpec[] propertySpecs) {
        logger.info("enter processSimpleConstraint method");
        List<ResultItem> items = new ArrayList<>();
        String[] requestedProperties = convertPropertySpec(propertySpecs);
        // enumerate all backing data objects
        Map<String, HostDisplay> currentObjects = hostStore.getHostMap();
        Iterator<String> iterator = currentObjects.keySet().iterator();
        // Returns every host in the store, restricted only to the requested properties.
        while (iterator.hasNext()) {
            String uid = iterator.next();
            logger.info("uid = " + uid);
            HostDisplay hostd = currentObjects.get(uid);
            logger.info("hostd = " + hostd);
            ResultItem ri = createHostResultItem(uid, hostd, requestedProperties);
            logger.info("ResultItem ri = " + ri);
            if (ri != null) {
                items.add(ri);
            }
        }
        logger.info("done processSimpleConstraint method");
        return items;
    }

    /**
     * 
     * Return <code>true</code> if the specified constraint is a plain
     * Constraint rather than one of its subclasses.
     *
     * @param constraint
     * @return
     */
    private boolean isSimpleConstraint(Object constraint) {
        // Compares simple names only, so the exact base class matches and the PropertyConstraint,
        // CompositeConstraint and ObjectIdentityConstraint subclasses do not.
        return constraint.getClass().getSimpleName().equals(Constraint.class.getSimpleName());
    }

    /**
     * 
     * Return a String[] listing the specified PropertySpec's names requested by
     * the client in the query corresponding to the given PropertySpec.
     *
     * @param pSpecs
     * @return
     */
    private String[] convertPropertySpec(PropertySpec[] pSpecs) {
        // return a distinct set of properties
        Set<String> properties = new HashSet<>();
        // A null PropertySpec array yields an empty array. The HashSet removes duplicate names,
        // and the resulting order is unspecified.
        if (pSpecs != null) {
            for (PropertySpec pSpec : pSpecs) {
                for (String property : pSpec.propertyNames) {
                    properties.add(property);
                }
            }
        }
        return properties.toArray(new String[0]);
    }

    /**
     * 
     * Create a ResultItem backed by the given host data for the given array of requested property names.
     * 
     * @param uid
     *            Id of the resource object
     * @param hostd
     *            the resource object
     * @param requestedProperties
     *            the list of properties that are requested
     * @return
     */
    private ResultItem createHostResultItem(String uid, HostDisplay hostd, String[] requestedProperties) {
        logger.info("enter createHostResultItem method");
        ResultItem ri = new ResultItem();
        // must set 'resourceObject' property of the ResultItem, otherwise, the
        // client UI will not be able to "match" the query and the result
        // this implies that uid must be derived from the resourceObject
        Object hostRef = hostd.getHostReference();
        // Both the item and each PropertyValue carry the same host reference, which intersect also
        // uses to derive the uid.
        ri.resourceObject = hostRef;
        // only requested properties with non-null values get a PropertyValue
        List<PropertyValue> propValArr = new ArrayList<>(requestedProperties.length);
        for (int i = 0; i < requestedProperties.length; i++) {
            String requestedProperty = requestedProperties[i];
            logger.info("requestedProperty = " + requestedProperty);
            Object value = hostd.getProperty(requestedProperty);
            // A requested property with a null value is left out, so properties may be shorter
            // than requestedProperties.
            if (value != null) { // if a value is available for the
                                 // given requestedProperty
                // then, create a PropertyValue for the requestedProperty
                PropertyValue pv = new PropertyValue();
                pv.resourceObject = hostRef;
                pv.propertyName = requestedProperty;
                pv.value = value;
                propValArr.add(pv);
            }
        }
        ri.properties = propValArr.toArray(new PropertyValue[0]);
        // Never returns null; callers' null checks on the result always pass.
        return ri;
    }
}
