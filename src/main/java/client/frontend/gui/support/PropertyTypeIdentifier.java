package client.frontend.gui.support;

import backend.properties.AuthorStringProperty;
import backend.properties.BooleanProperty;
import backend.properties.DateProperty;
import backend.properties.DoubleProperty;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.IntegerProperty;
import backend.properties.RelationStringProperty;
import backend.properties.StringProperty;

import client.frontend.graph.parameterMapping.InternalFrontendProperties;

/**
 * The PropertyTypeIdentifier maps between the internal property and the
 * property type displayed in the client
 */
public class PropertyTypeIdentifier {

	/**
	 * 
	 * @param property
	 *            The property to map
	 * @return If the property is of type string
	 */
	public static boolean isStringProperty(Object property) {

		// This is an exact class match: subclasses of these types return false, and a null
		// property throws NullPointerException.
		if (property.getClass().equals(StringProperty.class))
			return true;
		if (property.getClass().equals(AuthorStringProperty.class))
			return true;
		if (property.getClass().equals(DynamicAuthorStringProperty.class))
			return true;
		if (property.getClass().equals(RelationStringProperty.class))
			return true;

		// Any other type, the numeric ones included, is not a string.
		return false;
	}

	/**
	 * 
	 * @param property
	 *            The property to map
	 * @return If the property is of type boolean
	 */
	public static boolean isBooleanProperty(Object property) {

		if (property.getClass().equals(InternalFrontendProperties.class))
			return false;
		if (property.getClass().equals(BooleanProperty.class))
			return true;
		return false;
	}

	/**
	 * 
	 * @param property
	 *            The property to map
	 * @return If the property is of type integer.
	 */
	public static boolean isIntegerProperty(Object property) {

		// InternalFrontendProperties counts as an integer property. The boolean, double and date
		// checks return false for it before their own test.
		if (property.getClass().equals(InternalFrontendProperties.class))
			return true;
		if (property.getClass().equals(IntegerProperty.class))
			return true;

		return false;
	}

	/**
	 * 
	 * @param property
	 *            The property to map
	 * @return If the property is of type double
	 */
	public static boolean isDoubleProperty(Object property) {

		if (property.getClass().equals(InternalFrontendProperties.class))
			return false;
		if (property.getClass().equals(DoubleProperty.class))
			return true;
		return false;
	}
	
	/**
	 * 
	 * @param property
	 *            The property to map
	 * @return If the property is of type date
	 */
	public static boolean isDateProperty(Object property) {

		if (property.getClass().equals(InternalFrontendProperties.class))
			return false;
		if (property.getClass().equals(DateProperty.class))
			return true;
		return false;
	}
	
}
