/*
 * Model contract that declares no methods beyond those of BaseModel2.
 */
package app.contract;

import mvp.BaseModel2;

public interface EmptyModel extends BaseModel2 {
}
