package app.binding.dependency;

import app.binding.empty.EmptyBinderMapper;

/**
 * Data-binding mapper of a module that other mappers list but whose layouts are not in this tree:
 * like {@link EmptyBinderMapper} it maps no layout.
 */
public class DependencyMapper3 extends EmptyBinderMapper {
}
