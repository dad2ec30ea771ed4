package app.contract;

import base.BaseModel2;

/**
 * Adds no methods to BaseModel2.
 */
public interface EmptyModel extends BaseModel2 {
}
