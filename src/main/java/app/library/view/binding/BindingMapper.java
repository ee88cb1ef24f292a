package app.library.view.binding;

import app.binding.empty.EmptyBinderMapper;

/**
 * Data-binding mapper of a module that other mappers list but whose layouts are not in this tree:
 * like {@link EmptyBinderMapper} it maps no layout.
 */
public class BindingMapper extends EmptyBinderMapper {
}
